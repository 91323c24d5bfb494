package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import app.callbacks.WordGeneratorViewModel;

import m3.a_2;

/**
 * List screen actions chosen by kind; kinds 0 to 2 open things, 3 and 4 dismiss sheets.
 */
public final class AiChatListActionLambda implements a_2 {
	// Selects which list action this instance runs.
	public final int kind;
	public final WordGeneratorViewModel viewModel;

	public AiChatListActionLambda(WordGeneratorViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return AIChatListView_ScreenKt$AiChatListScreen$3.showLevelSheet(this.viewModel);
			case 1:
				return AIChatListView_ScreenKt$AiChatListScreen$3.showAddLessonSheet(this.viewModel);
			case 2:
				return AIChatListView_ScreenKt$AiChatListScreen$3.openWordList(this.viewModel);
			case 3:
				return AIChatListView_ScreenKt.dismissLevelSheet(this.viewModel);
			case 4:
				return AIChatListView_ScreenKt.dismissAddLessonSheet(this.viewModel);
			// Any kind from 5 up refreshes subscription state.
			default:
				return AIChatListView_ScreenKt.refreshSubscriptionState(this.viewModel);
		}
	}
}
