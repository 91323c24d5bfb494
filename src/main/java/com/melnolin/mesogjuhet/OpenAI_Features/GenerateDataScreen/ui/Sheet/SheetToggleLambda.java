package com.melnolin.mesogjuhet.OpenAI_Features.GenerateDataScreen.ui.Sheet;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function1;

// (Boolean) -> Unit: passes the new value together with a captured MutableState to SelectTopicSheet.
public final class SheetToggleLambda implements Function1 {

    public final int kind;
    public final MutableState selected;

    /**
     * The kind selects the handler: 0 expanded, 1 checked, 2 toggle; any other value goes
     * to the visibility handler.
     */
    public SheetToggleLambda(MutableState selected, int kind) {
        this.kind = kind;
        this.selected = selected;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Every branch shares the same MutableState and requires value to be a Boolean, so
                // all four handlers update the same captured state.
                return SelectTopicSheetKt$SelectTopicSheet$1.onExpandedChange(selected, (Boolean) value);
            case 1:
                return SelectTopicSheetKt$SelectTopicSheet$1.onCheckedChange(selected, (Boolean) value);
            case 2:
                return SelectTopicSheetKt$SelectTopicSheet$1.onToggleChange(selected, (Boolean) value);
            default:
                return SelectTopicSheetKt$SelectTopicSheet$1.onVisibilityChange(selected, (Boolean) value);
        }
    }
}
