package com.melnolin.mesogjuhet.Database.Firebase;

import com.melnolin.mesogjuhet.Model.Lesson;

import m3.c_2;

/**
 * Routes the call to one of several lesson handlers chosen by {@code variant}.
 */
public final class LessonInvoker implements c_2 {
    /**
     * 0, 1 and 2 select the first three handlers. Every other value, including negatives, selects
     * the fourth.
     */
    public final int variant;
    public final Lesson lesson;

    public LessonInvoker(Lesson lesson, int i) {
        this.variant = i;
        this.lesson = lesson;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                // The argument must be a Lesson, otherwise the cast throws. The stored lesson is
                // always passed first.
                return ChatAiFirebase.lessonHandlerFirst(this.lesson, (Lesson) obj);
            case 1:
                return ChatAiFirebase.lessonHandlerSecond(this.lesson, (Lesson) obj);
            case 2:
                return ChatAiFirebase.lessonHandlerThird(this.lesson, (Lesson) obj);
            default:
                return ChatAiFirebase.lessonHandlerFourth(this.lesson, (Lesson) obj);
        }
    }
}
