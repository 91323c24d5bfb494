package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonList.ui.component.TranslationButtonKt;

import m3.a_2;
import m3.c_2;

import w3.A_2;

// () -> Unit: kind 0 handles a RotatingIconButton click, kind 1 starts a translation from TranslationButton.
public final class RotatingIconButtonLambda implements a_2 {

    public final int kind;
    public final Object icon;
    public final boolean enabled;
    public final Object state;

    /**
     * Fixes kind 1: icon holds a w3.A_2 and state a c_2 callback for the translation launch.
     */
    public RotatingIconButtonLambda(A_2 icon, boolean enabled, c_2 state) {
        this.kind = 1;
        this.icon = icon;
        this.enabled = enabled;
        this.state = state;
    }

    /**
     * Fixes kind 0: icon holds the click callback and state the MutableState that the rotation
     * handler updates.
     */
    public RotatingIconButtonLambda(boolean enabled, a_2 icon, MutableState state) {
        this.kind = 0;
        this.enabled = enabled;
        this.icon = icon;
        this.state = state;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                // icon and state are stored as Object, so a kind that does not match the
                // constructor used throws ClassCastException here.
                return RotatingIconButtonKt.onRotatingIconClick(enabled, (a_2) icon, (MutableState) state);
            default:
                return TranslationButtonKt.launchTranslation((A_2) icon, enabled, (c_2) state);
        }
    }
}
