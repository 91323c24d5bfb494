package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet;

import androidx.compose.runtime.MutableState;

/**
 * Shared no-argument callback for the add-lesson sheet; kind 0 dismisses the alert, any other kind
 * runs the button click handler on the same state.
 */
public final class SheetButtonCallback implements m3.a_2 {
    public final int kind;
    public final MutableState textState;

    public SheetButtonCallback(MutableState textState, int kind) {
        this.kind = kind;
        this.textState = textState;
    }

    @Override
    public Object invoke() {
        int i = this.kind;
        MutableState state = this.textState;
        switch (i) {
            case 0:
                return AddLessonSheetKt$AddLessonSheet$2.onAlertDismiss(state);
            default:
                return AddLessonSheetKt$AddLessonSheet$2$3.onClick(state);
        }
    }
}
