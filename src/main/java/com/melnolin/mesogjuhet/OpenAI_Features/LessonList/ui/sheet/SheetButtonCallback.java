/*
 * Gives the AddLessonSheetContent alert a no-argument callback. When invoked, it hands the shared
 * showAlert state to AddLessonSheetContent.Companion.alertDismissed and returns Unit. The kind
 * value picks a branch, and both branches make that same call.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SheetButtonCallback implements Function0 {
    public final int kind;
    public final MutableState showAlert;

    public SheetButtonCallback(MutableState showAlert, int kind) {
        this.kind = kind;
        this.showAlert = showAlert;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                AddLessonSheetContent.Companion.alertDismissed(this.showAlert);
                return Unit.INSTANCE;
            default:
                // The alert's OK button does the same as dismissing it.
                AddLessonSheetContent.Companion.alertDismissed(this.showAlert);
                return Unit.INSTANCE;
        }
    }
}
