/*
 * Turns one row action into a no-argument callback. It holds a lesson and a one-argument handler,
 * and when invoked it passes that lesson to the handler and returns whatever the handler returns.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component;

import com.melnolin.mesogjuhet.Model.Lesson;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LessonRowAction implements Function0 {
    public final int kind;
    public final Function1 onAction;
    public final Lesson lesson;

    public LessonRowAction(Function1 onAction, Lesson lesson, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.lesson = lesson;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return this.onAction.invoke(this.lesson);
            default:
                return this.onAction.invoke(this.lesson);
        }
    }
}
