package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import androidx.activity.p_2;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import m3.c_2;

/**
 * Adapts a one-argument callback to the microphone permission handler.
 */
public final class LessonDetailsBoolCallback implements c_2 {
	public final p_2 activity;
	public final LessonDetailsViewModel viewModel;

	public LessonDetailsBoolCallback(p_2 activity, LessonDetailsViewModel viewModel) {
		this.activity = activity;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object value) {
		// The value must be a non-null Boolean; anything else fails the cast or unboxing.
		boolean granted = ((Boolean) value).booleanValue();
		return LessonDetailsScreenKt.onMicrophonePermissionResult(this.viewModel, this.activity, granted);
	}
}
