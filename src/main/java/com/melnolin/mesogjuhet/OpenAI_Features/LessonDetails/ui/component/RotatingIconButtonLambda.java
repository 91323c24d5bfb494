/*
 * Wraps one of two click actions as a no-argument function; the constructor chosen fixes kind and
 * decides what the untyped icon and state fields hold.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component.TranslationButtonKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

// () -> Unit: kind 0 handles a RotatingIconButton click, kind 1 starts a translation from TranslationButton.
public final class RotatingIconButtonLambda implements Function0 {

    public final int kind;
    /**
     * For kind 0, icon holds the click callback and state a MutableState whose value must be a
     * Float.
     */
    public final Object icon;
    public final boolean enabled;
    public final Object state;

    /**
     * Fixes kind 1: icon holds a CoroutineScope and state a Function1 callback for the translation launch.
     */
    public RotatingIconButtonLambda(CoroutineScope icon, boolean enabled, Function1 state) {
        this.kind = 1;
        this.icon = icon;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Sets kind 0, taking enabled, then the callback, then the rotation state.
     */
    public RotatingIconButtonLambda(boolean enabled, Function0 icon, MutableState state) {
        this.kind = 0;
        this.enabled = enabled;
        this.icon = icon;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // The spin runs only when enabled is false: the state value grows by 360, for
                // example from 720 to 1080, before the callback runs; when enabled is true the
                // click does nothing.
                if (!enabled) {
                    ((MutableState) state).setValue((Float) ((MutableState) state).getValue() + 360f);
                    ((Function0) icon).invoke();
                }
                return Unit.INSTANCE;
            default:
                TranslationButtonKt.launchTranslation((CoroutineScope) icon, enabled, (Function1) state);
                return Unit.INSTANCE;
        }
    }
}
