/*
 * Serves as the LazyListScope content lambda for a lesson list. It captures the completed count,
 * both lesson lists, the total, the selection callback and the view model when it is built. Each
 * time it is invoked with a scope, it hands all of them plus that scope to
 * AiChatListScreenContentKt.buildLessonList and then returns Unit.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.ArrayList;
import java.util.List;

import app.callbacks.WordGeneratorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LessonListContent implements Function1 {
    public final int completedCount;
    public final List builtInLessons;
    public final List customLessons;
    public final int totalLessons;
    public final Function1 onLessonSelect;
    public final WordGeneratorViewModel viewModel;

    public LessonListContent(int completedCount,
                             ArrayList builtInLessons,
                             ArrayList customLessons,
                             int totalLessons,
                             Function1 onLessonSelect,
                             WordGeneratorViewModel viewModel) {
        this.completedCount = completedCount;
        this.builtInLessons = builtInLessons;
        this.customLessons = customLessons;
        this.totalLessons = totalLessons;
        this.onLessonSelect = onLessonSelect;
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object receiver) {
        // The receiver must be a LazyListScope, or this cast throws ClassCastException.
        LazyListScope scope = (LazyListScope) receiver;
        // The lists are typed as List but arrive as ArrayList through the constructor, which is
        // the only place these final fields are set, so casting them back here cannot fail.
        AiChatListScreenContentKt.buildLessonList(
                this.completedCount,
                (ArrayList) this.builtInLessons,
                (ArrayList) this.customLessons,
                this.totalLessons,
                this.onLessonSelect,
                this.viewModel,
                scope
        );
        return Unit.INSTANCE;
    }
}
