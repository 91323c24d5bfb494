/*
 * Runs one of three sheet input handlers, picked by kind, each writing the new value into the
 * shared state first. Kind 0 takes a slider Float and also sets the music stream volume. Kind 1
 * snaps the slider value against the List held in target. Any other kind takes a String and saves
 * it as the user name.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet;

import android.content.Context;
import android.media.AudioManager;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.Util.UserDefaultsManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class SheetValueCallback implements Function1 {
	// Selects which sheet callback this instance runs.
	public final int kind;
	/**
	 * Its type depends on kind: an AudioManager for 0, a List of steps for 1, and a Context
	 * otherwise.
	 */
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
				this.state.setValue(sliderValue);
				((AudioManager) this.target).setStreamVolume(AudioManager.STREAM_MUSIC, MathKt.roundToInt(sliderValue), 0);
				return Unit.INSTANCE;
			case 1:
				sliderValue = ((Float) value).floatValue();
				// The int cast truncates before snapping, so 12.9 is snapped as 12.
				this.state.setValue(LessonLengthSheetKt.snapToStep((int) sliderValue, (List) this.target));
				return Unit.INSTANCE;
			default:
				String newValue = (String) value;
				this.state.setValue(newValue);
				// A blank name still reaches state but is not saved.
				if (!StringsKt.isBlank(newValue)) UserDefaultsManager.INSTANCE.saveUserName((Context) this.target, newValue);
				return Unit.INSTANCE;
		}
	}
}
