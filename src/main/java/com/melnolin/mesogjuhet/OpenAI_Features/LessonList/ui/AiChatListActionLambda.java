/*
 * Runs zero-argument actions for the AI chat lesson list, chosen by kind. Kinds 0 and 1 open the
 * level and save sheets, kinds 3 and 4 close them, and kind 2 opens the word list. Any other kind
 * closes the subscription sheet and then refreshes hasActiveSubscription from SubscriptionManager.
 * As a result, that flag is re-read each time this action dismisses the sheet.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui;

import app.callbacks.WordGeneratorViewModel;

import com.melnolin.mesogjuhet.Subscription.SubscriptionManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AiChatListActionLambda implements Function0 {
	// Selects which list action this instance runs.
	public final int kind;
	public final WordGeneratorViewModel viewModel;

	public AiChatListActionLambda(WordGeneratorViewModel viewModel, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke() {
		// Kinds 0 and 3, and kinds 1 and 4, write opposite values into the same state holder, so
		// open and close stay paired by kind.
		switch (this.kind) {
			case 0:
				this.viewModel.isLevelSheetOpen().setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			case 1:
				this.viewModel.isSaveSheetOpen().setValue(Boolean.TRUE);
				return Unit.INSTANCE;
			case 2:
				AIChatListView_ScreenKt.openWordList(this.viewModel);
				return Unit.INSTANCE;
			case 3:
				this.viewModel.isLevelSheetOpen().setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			case 4:
				this.viewModel.isSaveSheetOpen().setValue(Boolean.FALSE);
				return Unit.INSTANCE;
			default:
				this.viewModel.isSubscriptionSheetOpen().setValue(Boolean.FALSE);
				// The status is read through the application context, so the check needs no
				// activity and runs after the sheet flag is already false.
				this.viewModel.getHasActiveSubscription().setValue(Boolean.valueOf(SubscriptionManager.isActiveSubscription(this.viewModel.application.getApplicationContext())));
				return Unit.INSTANCE;
		}
	}
}
