package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustSpeechSpeedSheetKt;

import m3.a_2;

// Restart lambda (Composer, Int): kind 0 re-runs BouncingIconButton, kind 1 re-runs AdjustSpeechSpeedSheet.
public final class BouncingIconButtonContent implements m3.e_2 {

    public final int kind;
    public final boolean visible;
    public final a_2 onClick;
    public final boolean enabled;
    public final int changed;

    /**
     * Both constructors take the same field types but in different order; this order fixes kind 0,
     * the BouncingIconButton restart.
     */
    public BouncingIconButtonContent(boolean visible, boolean enabled, a_2 onClick, int changed) {
        this.kind = 0;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Swapping onClick before enabled selects kind 1, the AdjustSpeechSpeedSheet path; the
     * argument order alone decides which composable restarts.
     */
    public BouncingIconButtonContent(boolean visible, a_2 onClick, boolean enabled, int changed) {
        this.kind = 1;
        this.visible = visible;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Both branches pass the same four captured values, so the two composables must
                // keep matching parameter lists.
                return BouncingIconButtonKt.restartBouncingIconButton(visible, onClick, enabled, changed, (Composer) p1, (Integer) p2);
            default:
                return AdjustSpeechSpeedSheetKt.renderAdjustSpeechSpeedSheet(visible, onClick, enabled, changed, (Composer) p1, (Integer) p2);
        }
    }
}
