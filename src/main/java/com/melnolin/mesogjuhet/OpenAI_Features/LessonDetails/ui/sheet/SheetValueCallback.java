package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet;

import android.content.Context;
import android.media.AudioManager;

import androidx.compose.runtime.MutableState;

import java.util.List;

import m3.c_2;

/**
 * Each instance dispatches on kind to one of three sheet handlers; kind 0 and 1 expect a Float
 * value, any other kind expects a String.
 */
public final class SheetValueCallback implements c_2 {
	// Selects which sheet callback this instance runs.
	public final int kind;
	public final Object target;
	public final MutableState state;

	public SheetValueCallback(Object target, MutableState state, int kind) {
		this.kind = kind;
		this.target = target;
		this.state = state;
	}

	@Override
	public final Object invoke(Object value) {
		switch (this.kind) {
			case 0:
				float sliderValue = ((Float) value).floatValue();
				return AdjustVolumeSheetKt$AdjustVolumeSheet$1.onVolumeSliderChanged((AudioManager) this.target, this.state, sliderValue);
			case 1:
				sliderValue = ((Float) value).floatValue();
				return LessonLengthSheetKt$LessonLengthSheet$1.onLengthSliderChanged((List) this.target, this.state, sliderValue);
			default:
				// Any kind other than 0 or 1 lands here, so target must be a Context and value a
				// String.
				return UserNameSheetKt$UserNameSheet$2.onUserNameChanged((Context) this.target, this.state, (String) value);
		}
	}
}
