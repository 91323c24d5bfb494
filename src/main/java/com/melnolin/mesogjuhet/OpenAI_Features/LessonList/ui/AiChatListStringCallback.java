package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import app.callbacks.WordGeneratorViewModel;

import m3.c_2;

/**
 * Kind 0 takes a String level; every other kind takes a Boolean.
 */
public final class AiChatListStringCallback implements c_2 {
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
				return AIChatListView_ScreenKt.onLevelSelected(this.viewModel, (String) value);
			default:
				// A null or non-Boolean value fails here.
				boolean success = ((Boolean) value).booleanValue();
				return AIChatListView_ScreenKt.setSaveSuccess(this.viewModel, success);
		}
	}
}
