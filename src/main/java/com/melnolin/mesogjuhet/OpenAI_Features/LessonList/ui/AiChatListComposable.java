/*
 * Re-invokes one of two list composables with the arguments it captured. The first constructor
 * builds kind 0, which calls AiChatListScreen with a view model, TimerManager, action and
 * callback. The second builds kind 1, which calls LessonRowView for one Lesson with its callback,
 * Modifier and view model. The fields first and second hold different types per kind and are cast
 * back inside invoke.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.callbacks.WordGeneratorViewModel;

import com.melnolin.mesogjuhet.Model.Lesson;
import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component.LessonRowViewKt;
import com.melnolin.mesogjuhet.Util.TimerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AiChatListComposable implements Function2 {
	// Selects which composable this instance recomposes.
	public final int kind;
	public final int changed;
	public final int defaults;
	public final WordGeneratorViewModel viewModel;
	public final Function1 callback;
	/**
	 * first holds a TimerManager for kind 0 and a Lesson for kind 1; second holds a Function0 or a
	 * Modifier.
	 */
	public final Object first;
	public final Object second;

	/**
	 * kind is set by which constructor is used, and all fields are final, so first and second
	 * always hold the types that invoke casts them to for that kind.
	 */
	public AiChatListComposable(WordGeneratorViewModel viewModel, TimerManager timerManager, Function0 action, Function1 callback, int changed, int defaults) {
		this.kind = 0;
		this.viewModel = viewModel;
		this.first = timerManager;
		this.second = action;
		this.callback = callback;
		this.changed = changed;
		this.defaults = defaults;
	}

	public AiChatListComposable(Lesson lesson, Function1 callback, Modifier modifier, WordGeneratorViewModel viewModel, int changed, int defaults) {
		this.kind = 1;
		this.first = lesson;
		this.callback = callback;
		this.second = modifier;
		this.viewModel = viewModel;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object firstArg, Object secondArg) {
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) firstArg;
				int flags = (Integer) secondArg;
				// changed | 1 sets bit 0, so 4 becomes 5 before updateChangedFlags. The stored
				// changed value, not the Integer Compose passes in, is what reaches the
				// composable, and defaults passes through as stored.
				AIChatListView_ScreenKt.AiChatListScreen(this.viewModel, (TimerManager) this.first, (Function0) this.second, this.callback, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
			default:
				composer = (Composer) firstArg;
				flags = (Integer) secondArg;
				// Same flag handling as kind 0; the Lesson and Modifier come from first and
				// second, as the second constructor stored them.
				LessonRowViewKt.LessonRowView((Lesson) this.first, this.callback, (Modifier) this.second, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
		}
	}
}
