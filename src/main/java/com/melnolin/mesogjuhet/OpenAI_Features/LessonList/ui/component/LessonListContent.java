package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.WordGeneratorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lambda object that fills a lazy list scope with the lesson rows; all captured values are fixed
 * at construction and forwarded unchanged on each call.
 */
public final class LessonListContent implements Function1 {
    public final int selectedIndex;
    public final List lessons;
    public final List savedLessons;
    public final int lessonCount;
    public final Function1 onLessonClick;
    public final WordGeneratorViewModel itemContent;

    public LessonListContent(int selectedIndex,
                             ArrayList lessons,
                             ArrayList savedLessons,
                             int lessonCount,
                             Function1 onLessonClick,
                             WordGeneratorViewModel itemContent) {
        this.selectedIndex = selectedIndex;
        this.lessons = lessons;
        this.savedLessons = savedLessons;
        this.lessonCount = lessonCount;
        this.onLessonClick = onLessonClick;
        this.itemContent = itemContent;
    }

    @Override
    public Object invoke(Object p1) {
        LazyListScope scope = (LazyListScope) p1;
        // The casts back to ArrayList hold because the constructor only accepts ArrayList for both
        // lists; passing another List type through a subclass would fail here.
        AiChatListScreenContentKt.buildLessonList(
                this.selectedIndex,
                (ArrayList) this.lessons,
                (ArrayList) this.savedLessons,
                this.lessonCount,
                this.onLessonClick,
                this.itemContent,
                scope
        );
        return Unit.INSTANCE;
    }
}
