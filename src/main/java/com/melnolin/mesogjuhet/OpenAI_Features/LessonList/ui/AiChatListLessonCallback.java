package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import androidx.compose.runtime.State;

import app.callbacks.WordGeneratorViewModel;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.Model.Lesson;

import m3.c_2;

/**
 * Lesson click handler that bundles the view model, ad manager, state and a further callback so a
 * click can pass them all on.
 */
public final class AiChatListLessonCallback implements c_2 {
	public final WordGeneratorViewModel viewModel;
	public final InterstitialAdManager adManager;
	public final c_2 callback;
	public final State state;

	public AiChatListLessonCallback(WordGeneratorViewModel viewModel, State state, InterstitialAdManager adManager, c_2 callback) {
		this.viewModel = viewModel;
		this.adManager = adManager;
		this.callback = callback;
		this.state = state;
	}

	@Override
	public final Object invoke(Object value) {
		// value must be a Lesson or null; any other type fails the cast.
		return AIChatListView_ScreenKt$AiChatListScreen$3.onLessonClicked(this.viewModel, this.adManager, this.callback, this.state, (Lesson) value);
	}
}
