/*
 * Gives AddLessonSheetContent's text fields a one-argument change callback. Each new string is
 * passed along with the shared textState to AddLessonSheetContent.Companion: kind 0 goes to
 * onLessonTopicChange, any other kind goes to onSystemMessageChange, and Unit is returned.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.sheet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SheetTextCallback implements Function1 {
    public final int kind;
    public final MutableState textState;

    public SheetTextCallback(MutableState textState, int kind) {
        this.kind = kind;
        this.textState = textState;
    }

    @Override
    public Object invoke(Object argument) {
        // The argument must be a String, or this cast throws ClassCastException.
        String value = (String) argument;
        switch (this.kind) {
            case 0:
                AddLessonSheetContent.Companion.onLessonTopicChange(this.textState, value);
                return Unit.INSTANCE;
            default:
                AddLessonSheetContent.Companion.onSystemMessageChange(this.textState, value);
                return Unit.INSTANCE;
        }
    }
}
