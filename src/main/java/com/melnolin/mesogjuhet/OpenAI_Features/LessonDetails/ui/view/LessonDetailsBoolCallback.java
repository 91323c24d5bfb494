/*
 * Receives the true or false outcome of a permission request and forwards it, together with the
 * stored activity and view model, to onMicrophonePermissionResult, then returns Unit.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import androidx.activity.ComponentActivity;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LessonDetailsBoolCallback implements Function1 {
	public final ComponentActivity activity;
	public final LessonDetailsViewModel viewModel;

	public LessonDetailsBoolCallback(ComponentActivity activity, LessonDetailsViewModel viewModel) {
		this.activity = activity;
		this.viewModel = viewModel;
	}

	@Override
	public final Object invoke(Object value) {
		// The argument must be a non-null Boolean; null or any other type throws at the cast or
		// the unboxing.
		boolean granted = ((Boolean) value).booleanValue();
		LessonDetailsScreenKt.onMicrophonePermissionResult(this.viewModel, this.activity, granted);
		return Unit.INSTANCE;
	}
}
