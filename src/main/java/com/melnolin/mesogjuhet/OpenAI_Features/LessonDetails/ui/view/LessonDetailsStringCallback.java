/*
 * Dispatches one-argument callbacks for the lesson details screen, chosen by kind. Kinds 0 to 3
 * take a String and hand it to the LessonDetailsViewModel to update the input, play a sound,
 * translate a message or open a word sheet. Any other kind treats model as a TimerManager and the
 * argument as a DisposableEffectScope.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.AndroidViewModel;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;
import com.melnolin.mesogjuhet.Util.TimerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LessonDetailsStringCallback implements Function1 {
	// Selects which screen callback this instance runs.
	public final int kind;
	/**
	 * A LessonDetailsViewModel for kinds 0 to 3 and a TimerManager otherwise; the cast in invoke
	 * enforces this.
	 */
	public final AndroidViewModel model;

	public LessonDetailsStringCallback(AndroidViewModel model, int kind) {
		this.kind = kind;
		this.model = model;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.kind) {
			case 0:
				((LessonDetailsViewModel) this.model).updateUserInput((String) value);
				return Unit.INSTANCE;
			case 1:
				LessonDetailsBody.Companion.playSoundClick((LessonDetailsViewModel) this.model, (String) value);
				return Unit.INSTANCE;
			case 2:
				LessonDetailsBody.Companion.translateMessage((LessonDetailsViewModel) this.model, (String) value);
				return Unit.INSTANCE;
			case 3:
				LessonDetailsBody.Companion.openWordDetailSheet((LessonDetailsViewModel) this.model, (String) value);
				return Unit.INSTANCE;
			default:
				// Unlike the other kinds, this returns the helper's result instead of Unit, so the
				// caller of the effect receives that value.
				return LessonDetailsScreenKt.pauseTimerOnDispose((TimerManager) this.model, (DisposableEffectScope) value);
		}
	}
}
