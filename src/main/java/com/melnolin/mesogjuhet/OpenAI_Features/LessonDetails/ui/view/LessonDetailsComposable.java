/*
 * Re-invokes one of two composables with the arguments captured when this lambda was created. Kind
 * 0 calls LessonDetailsScreen with a LessonDetailsViewModel, a TimerManager and an action. Any
 * other kind calls AiChatNavHost with a Modifier, a WordGeneratorViewModel and an action. Compose
 * calls invoke with a Composer and an Integer of flags.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.AndroidViewModel;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;
import com.melnolin.mesogjuhet.OpenAI_Features.NavHost.AiChatNavHostKt;
import com.melnolin.mesogjuhet.Util.TimerManager;

import app.callbacks.WordGeneratorViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LessonDetailsComposable implements Function2 {
	// Selects which composable this instance recomposes.
	public final int kind;
	public final int changed;
	public final int defaults;
	public final AndroidViewModel model;
	public final Object target;
	public final Function0 action;

	/**
	 * model is typed AndroidViewModel but must be a TimerManager for kind 0 and a
	 * WordGeneratorViewModel otherwise. target must be a LessonDetailsViewModel or a Modifier in
	 * the same way. A mismatched pair fails at recomposition, not here.
	 */
	public LessonDetailsComposable(Object target, AndroidViewModel model, Function0 action, int changed, int defaults, int kind) {
		this.kind = kind;
		this.target = target;
		this.model = model;
		this.action = action;
		this.changed = changed;
		this.defaults = defaults;
	}

	@Override
	public final Object invoke(Object first, Object second) {
		switch (this.kind) {
			case 0:
				Composer composer = (Composer) first;
				int flags = (Integer) second;
				// changed | 1 forces bit 0 on, so a stored 6 becomes 7 before updateChangedFlags
				// adjusts it. The stored changed value, not the Integer passed in, is what goes
				// forward, and defaults passes through unchanged.
				LessonDetailsScreenKt.LessonDetailsScreen((LessonDetailsViewModel) this.target, (TimerManager) this.model, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
			default:
				composer = (Composer) first;
				flags = (Integer) second;
				AiChatNavHostKt.AiChatNavHost((Modifier) this.target, (WordGeneratorViewModel) this.model, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
				return Unit.INSTANCE;
		}
	}
}
