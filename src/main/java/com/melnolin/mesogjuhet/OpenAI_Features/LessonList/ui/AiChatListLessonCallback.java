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
		Lesson selectedLesson = (Lesson) value;
		// state holds the remaining free time in seconds.
		if (!((Boolean) this.viewModel.getHasActiveSubscription().getValue()) && ((Number) this.state.getValue()).intValue() <= 0) {
			this.viewModel.isSubscriptionSheetOpen().setValue(Boolean.TRUE);
		} else if (this.adManager != null && this.adManager.isReadyToShow()) {
			// The lesson opens once the interstitial closes.
			this.adManager.showAdIfAvailable(() -> {
				this.callback.invoke(selectedLesson);
				return Unit.INSTANCE;
			});
		} else {
			this.callback.invoke(selectedLesson);
		}
		return Unit.INSTANCE;
	}
}
