/*
 * Runs one of two list callbacks chosen by kind. Kind 0 passes a selected level String to
 * onLevelSelected. Any other kind takes a Boolean and, only when it is true, sets
 * shouldScrollToBottom.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import app.callbacks.WordGeneratorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AiChatListStringCallback implements Function1 {
	// Selects which list callback this instance runs.
	public final int kind;
	public final WordGeneratorViewModel viewModel;

	public AiChatListStringCallback(WordGeneratorViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.kind) {
			case 0:
				AIChatListView_ScreenKt.onLevelSelected(this.viewModel, (String) value);
				return Unit.INSTANCE;
			default:
				boolean success = ((Boolean) value).booleanValue();
				// A false value leaves shouldScrollToBottom as it was rather than resetting it.
				if (success) this.viewModel.getShouldScrollToBottom().setValue(Boolean.TRUE);
				return Unit.INSTANCE;
		}
	}
}
