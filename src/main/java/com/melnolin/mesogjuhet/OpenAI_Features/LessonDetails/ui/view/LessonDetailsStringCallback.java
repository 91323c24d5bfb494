package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.lifecycle.AndroidViewModel;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;
import com.melnolin.mesogjuhet.Util.TimerManager;

import m3.c_2;

/**
 * Callbacks sharing one model field; kinds 0 to 3 cast it to LessonDetailsViewModel and take a
 * String value.
 */
public final class LessonDetailsStringCallback implements c_2 {
	// Selects which screen callback this instance runs.
	public final int kind;
	public final AndroidViewModel model;

	public LessonDetailsStringCallback(AndroidViewModel model, int kind) {
		this.kind = kind;
		this.model = model;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.kind) {
			case 0:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onInputChanged((LessonDetailsViewModel) this.model, (String) value);
			case 1:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.playSoundClick((LessonDetailsViewModel) this.model, (String) value);
			case 2:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.translateMessage((LessonDetailsViewModel) this.model, (String) value);
			case 3:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.openWordDetailSheet((LessonDetailsViewModel) this.model, (String) value);
			// Any kind from 4 up casts model to TimerManager and value to DisposableEffectScope,
			// so the model passed for it must be a TimerManager.
			default:
				return LessonDetailsScreenKt.pauseTimerOnDispose((TimerManager) this.model, (DisposableEffectScope) value);
		}
	}
}
