package com.melnolin.mesogjuhet.Database.Firebase;

import com.melnolin.mesogjuhet.Model.Lesson;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * Routes the call to one of several lesson handlers chosen by {@code variant}.
 */
public final class LessonInvoker implements Function1 {
    /**
     * 0, 1 and 2 select the first three handlers. Every other value, including negatives, selects
     * the fourth.
     */
    public final int variant;
    public final Lesson lesson;

    public LessonInvoker(Lesson lesson, int variant) {
        this.variant = variant;
        this.lesson = lesson;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.variant) {
            case 0:
                // deleteLessonFromLocalJSON's removeAll test, one per level: the argument must be a
                // Lesson, otherwise the cast throws.
                return Objects.equals(((Lesson) argument).getLessonNumber(), this.lesson.getLessonNumber()) && Objects.equals(((Lesson) argument).isCustomLesson(), Boolean.TRUE);
            case 1:
                return Objects.equals(((Lesson) argument).getLessonNumber(), this.lesson.getLessonNumber()) && Objects.equals(((Lesson) argument).isCustomLesson(), Boolean.TRUE);
            case 2:
                return Objects.equals(((Lesson) argument).getLessonNumber(), this.lesson.getLessonNumber()) && Objects.equals(((Lesson) argument).isCustomLesson(), Boolean.TRUE);
            default:
                return Objects.equals(((Lesson) argument).getLessonNumber(), this.lesson.getLessonNumber()) && Objects.equals(((Lesson) argument).isCustomLesson(), Boolean.TRUE);
        }
    }
}
