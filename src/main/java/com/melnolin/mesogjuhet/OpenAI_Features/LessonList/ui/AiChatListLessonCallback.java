package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import androidx.compose.runtime.State;

import app.callbacks.WordGeneratorViewModel;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.Model.Lesson;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lesson click handler that bundles the view model, ad manager, state and a further callback so a
 * click can pass them all on.
 */
public final class AiChatListLessonCallback implements Function1 {
	public final WordGeneratorViewModel viewModel;
	public final InterstitialAdManager adManager;
	public final Function1 callback;
	public final State state;

	public AiChatListLessonCallback(WordGeneratorViewModel viewModel, State state, InterstitialAdManager adManager, Function1 callback) {
		this.viewModel = viewModel;
		this.adManager = adManager;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object value) {
		// value must be a Lesson or null; any other type fails the cast.
		// state holds the remaining free time in seconds.
		AIChatListView_ScreenKt.onLessonClicked(this.viewModel, this.adManager, this.callback, ((Number) this.state.getValue()).intValue(), (Lesson) value);
		return Unit.INSTANCE;
	}
}
