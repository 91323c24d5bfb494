package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import android.content.Context;

import androidx.activity.p_2;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import d.k;

import m3.a_2;

/**
 * No-argument screen actions that need a second object besides the view model; kind picks how
 * argument is cast.
 */
public final class LessonDetailsContextLambda implements a_2 {
	// Selects which screen action this instance runs.
	public final int kind;
	public final Object argument;
	public final LessonDetailsViewModel viewModel;

	/**
	 * This constructor always uses kind 1, so argument is the activity passed to the settings
	 * handler.
	 */
	public LessonDetailsContextLambda(p_2 activity, LessonDetailsViewModel viewModel) {
		this.kind = 1;
		this.argument = activity;
		this.viewModel = viewModel;
	}

	public LessonDetailsContextLambda(LessonDetailsViewModel viewModel, Object argument, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.reportContent(this.viewModel, (Context) this.argument);
			case 1:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.openSettingsAndDismiss((p_2) this.argument, this.viewModel);
			// Any kind other than 0 or 1 casts argument to k.
			default:
				return LessonDetailsScreenKt.onMicrophoneClick(this.viewModel, (k) this.argument);
		}
	}
}
