/*
 * Adapts zero-argument callbacks for the lesson details screen: one class holds an integer kind
 * and a target, and invoke switches on kind to run one action. Kinds 0 to 14 call a
 * LessonDetailsViewModel method directly, such as opening a settings sheet, toggling the menu, or
 * sending, correcting, restarting or completing a lesson. Kinds 15 to 28 pass the same view model
 * to helper functions on LessonDetailsBody.Companion that open, close or dismiss sheets, prompts
 * and alerts. Each case returns Unit except the fallback, which returns whatever the wrapped
 * Function0 returns.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.view;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.vewModel.LessonDetailsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LessonDetailsActionLambda implements Function0 {
	// Selects which screen action this instance runs.
	public final int kind;
	/**
	 * Must be a LessonDetailsViewModel for kinds 0 to 28 and a Function0 for any other kind,
	 * because invoke casts it by kind.
	 */
	public final Object target;

	/**
	 * kind is final, so an instance keeps running the same action on every call. Pairing a kind
	 * with the wrong target type compiles and fails only when invoke runs.
	 */
	public LessonDetailsActionLambda(Object target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final Object invoke() {
		// Each case casts target afresh instead of keeping a typed field, which lets one class
		// serve both view model actions and the Function0 fallback.
		switch (this.kind) {
			case 0:
				((LessonDetailsViewModel) this.target).openHowToUseSheet();
				return Unit.INSTANCE;
			case 1:
				((LessonDetailsViewModel) this.target).toggleMenu();
				return Unit.INSTANCE;
			case 2:
				((LessonDetailsViewModel) this.target).closeMenu();
				return Unit.INSTANCE;
			case 3:
				((LessonDetailsViewModel) this.target).openUserNameSheet();
				return Unit.INSTANCE;
			case 4:
				((LessonDetailsViewModel) this.target).openUserGoalSheet();
				return Unit.INSTANCE;
			case 5:
				((LessonDetailsViewModel) this.target).openVoiceSheet();
				return Unit.INSTANCE;
			// Kind 6 calls openVolumeSheet on the view model itself, while kind 15 reaches the
			// volume sheet through the LessonDetailsBody.Companion helper. The two are separate
			// paths, not aliases.
			case 6:
				((LessonDetailsViewModel) this.target).openVolumeSheet();
				return Unit.INSTANCE;
			case 7:
				((LessonDetailsViewModel) this.target).openSpeechSpeedSheet();
				return Unit.INSTANCE;
			case 8:
				((LessonDetailsViewModel) this.target).openLessonLengthSheet();
				return Unit.INSTANCE;
			case 9:
				((LessonDetailsViewModel) this.target).toggleInputField();
				return Unit.INSTANCE;
			case 10:
				((LessonDetailsViewModel) this.target).sendMessage();
				return Unit.INSTANCE;
			case 11:
				((LessonDetailsViewModel) this.target).cleanMessage();
				return Unit.INSTANCE;
			case 12:
				((LessonDetailsViewModel) this.target).correctMessage();
				return Unit.INSTANCE;
			case 13:
				((LessonDetailsViewModel) this.target).restartLesson();
				return Unit.INSTANCE;
			case 14:
				((LessonDetailsViewModel) this.target).completeLesson();
				return Unit.INSTANCE;
			case 15:
				// From here on the view model is an argument to a Companion helper rather than the
				// receiver of the call, so these kinds take on whatever extra steps each helper
				// performs.
				LessonDetailsBody.Companion.openVolumeSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 16:
				LessonDetailsBody.Companion.dismissVolumeWarning((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 17:
				// Kind 17 reaches the user name sheet through the Companion helper, as distinct
				// from kind 3, which calls the view model directly.
				LessonDetailsBody.Companion.openUserNameSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 18:
				LessonDetailsBody.Companion.dismissUserNamePrompt((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 19:
				LessonDetailsBody.Companion.requestIdeaMessage((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 20:
				LessonDetailsBody.Companion.closeUserNameSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 21:
				LessonDetailsBody.Companion.closeUserGoalSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 22:
				LessonDetailsBody.Companion.closeVoiceSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 23:
				LessonDetailsBody.Companion.closeVolumeSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 24:
				LessonDetailsBody.Companion.closeSpeechSpeedSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 25:
				LessonDetailsBody.Companion.closeLessonLengthSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 26:
				LessonDetailsBody.Companion.closeHowToUseSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 27:
				LessonDetailsBody.Companion.dismissPermissionAlert((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			case 28:
				LessonDetailsBody.Companion.closeWordDetailSheet((LessonDetailsViewModel) this.target);
				return Unit.INSTANCE;
			// Every kind outside 0 to 28 ends up here, and here target must be a Function0 rather than
			// a view model, so a new kind added without its own case would hit this cast.
			default:
				return ((Function0) this.target).invoke();
		}
	}
}
