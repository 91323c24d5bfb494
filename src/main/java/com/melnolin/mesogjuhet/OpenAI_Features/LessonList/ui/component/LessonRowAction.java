package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component;

import com.melnolin.mesogjuhet.Model.Lesson;

import m3.a_2;
import m3.c_2;

/**
 * One class serves two row callbacks, chosen by kind: 0 runs the lesson click path, any other
 * value runs lesson selection.
 */
public final class LessonRowAction implements a_2 {
    public final int kind;
    public final c_2 onAction;
    public final Lesson lesson;

    public LessonRowAction(c_2 onAction, Lesson lesson, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.lesson = lesson;
    }

    @Override
    public Object invoke() {
        switch (this.kind) {
            case 0:
                return LessonRowViewKt$LessonRowView$2.onLessonClick(this.onAction, this.lesson);
            // Every kind other than 0, including negative values, falls through to selection.
            default:
                return LessonRowViewKt.selectLesson(this.onAction, this.lesson);
        }
    }
}
