/*
 * Runs zero-argument screen actions that need an Android object besides the
 * LessonDetailsViewModel. Kind 0 reports content with a Context, and kind 1 opens settings and
 * dismisses through the activity. Other kinds give onMicrophoneClick a callback that launches the
 * RECORD_AUDIO permission request.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import android.Manifest;
import android.content.Context;

import androidx.activity.ComponentActivity;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import androidx.activity.compose.ManagedActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonDetailsContextLambda implements Function0 {
	// Selects which screen action this instance runs.
	public final int kind;
	public final Object argument;
	public final LessonDetailsViewModel viewModel;

	/**
	 * Shorthand that always builds kind 1, the settings action, from an activity.
	 */
	public LessonDetailsContextLambda(ComponentActivity activity, LessonDetailsViewModel viewModel) {
		this.kind = 1;
		this.argument = activity;
		this.viewModel = viewModel;
	}

	/**
	 * argument must match the kind: a Context for 0, a ComponentActivity for 1 and a launcher
	 * otherwise. A mismatch surfaces as a ClassCastException only when invoke runs.
	 */
	public LessonDetailsContextLambda(LessonDetailsViewModel viewModel, Object argument, int kind) {
		this.kind = kind;
		this.viewModel = viewModel;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				this.viewModel.reportContent((Context) this.argument);
				return Unit.INSTANCE;
			case 1:
				LessonDetailsBody.Companion.openSettingsAndDismiss((ComponentActivity) this.argument, this.viewModel);
				return Unit.INSTANCE;
			// Any kind other than 0 or 1 casts argument to ManagedActivityResultLauncher.
			default:
				// The launcher stands for onRequestPermission, which asks for RECORD_AUDIO through it.
				LessonDetailsScreenKt.onMicrophoneClick(this.viewModel, () -> {
					((ManagedActivityResultLauncher) this.argument).launch(Manifest.permission.RECORD_AUDIO);
					return Unit.INSTANCE;
				});
				return Unit.INSTANCE;
		}
	}
}
