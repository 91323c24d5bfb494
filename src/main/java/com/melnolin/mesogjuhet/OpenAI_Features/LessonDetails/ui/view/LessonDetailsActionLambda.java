package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import m3.a_2;

/**
 * One class stands in for thirty no-argument screen actions, selected by kind; kinds 0 to 28 all
 * cast target to LessonDetailsViewModel.
 */
public final class LessonDetailsActionLambda implements a_2 {
	// Selects which screen action this instance runs.
	public final int kind;
	public final Object target;

	public LessonDetailsActionLambda(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		switch (this.kind) {
			case 0:
				// Kinds 0 to 8 are the menu and sheet openers.
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openHowToUseSheet((LessonDetailsViewModel) this.target);
			case 1:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.toggleMenu((LessonDetailsViewModel) this.target);
			case 2:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.closeMenu((LessonDetailsViewModel) this.target);
			case 3:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openUserNameSheet((LessonDetailsViewModel) this.target);
			case 4:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openUserGoalSheet((LessonDetailsViewModel) this.target);
			case 5:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openVoiceSheet((LessonDetailsViewModel) this.target);
			case 6:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openVolumeSheet((LessonDetailsViewModel) this.target);
			case 7:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openSpeechSpeedSheet((LessonDetailsViewModel) this.target);
			case 8:
				return LessonDetailsScreenKt$LessonDetailsScreen$6.openLessonLengthSheet((LessonDetailsViewModel) this.target);
			case 9:
				// Kinds 9 to 14 are the input and lesson controls.
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onToggleInputField((LessonDetailsViewModel) this.target);
			case 10:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onSendMessage((LessonDetailsViewModel) this.target);
			case 11:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onCleanMessage((LessonDetailsViewModel) this.target);
			case 12:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onCorrectMessage((LessonDetailsViewModel) this.target);
			case 13:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onRestartLesson((LessonDetailsViewModel) this.target);
			case 14:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onCompleteLesson((LessonDetailsViewModel) this.target);
			case 15:
				// Kinds 15 to 28 are the sheet, prompt and alert dismiss handlers; kind 15 opens
				// the volume sheet from the warning, separately from kind 6.
				return LessonDetailsScreenKt$LessonDetailsScreen$8.openVolumeSheet((LessonDetailsViewModel) this.target);
			case 16:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.dismissVolumeWarning((LessonDetailsViewModel) this.target);
			case 17:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.openUserNameSheet((LessonDetailsViewModel) this.target);
			case 18:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.dismissUserNamePrompt((LessonDetailsViewModel) this.target);
			case 19:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.requestIdeaMessage((LessonDetailsViewModel) this.target);
			case 20:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeUserNameSheet((LessonDetailsViewModel) this.target);
			case 21:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeUserGoalSheet((LessonDetailsViewModel) this.target);
			case 22:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeVoiceSheet((LessonDetailsViewModel) this.target);
			case 23:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeVolumeSheet((LessonDetailsViewModel) this.target);
			case 24:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeSpeechSpeedSheet((LessonDetailsViewModel) this.target);
			case 25:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeLessonLengthSheet((LessonDetailsViewModel) this.target);
			case 26:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeHowToUseSheet((LessonDetailsViewModel) this.target);
			case 27:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.dismissPermissionAlert((LessonDetailsViewModel) this.target);
			case 28:
				return LessonDetailsScreenKt$LessonDetailsScreen$8.closeWordDetailSheet((LessonDetailsViewModel) this.target);
			// Every kind outside 0 to 28 ends up here, and here target must be an a_2 rather than
			// a view model, so a new kind added without its own case would hit this cast.
			default:
				return LessonDetailsScreenKt$LessonDetailsScreen$7.onToggleRecording((a_2) this.target);
		}
	}
}
