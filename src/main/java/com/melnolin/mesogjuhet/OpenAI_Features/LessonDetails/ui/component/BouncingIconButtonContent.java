/*
 * Stores the arguments of one of two composables so the recompose scope can call it again; the
 * constructor chosen fixes the kind, and invoke rebuilds the call with the stored change flags.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.sheet.AdjustSpeechSpeedSheetKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs BouncingIconButton, kind 1 re-runs AdjustSpeechSpeedSheet.
public final class BouncingIconButtonContent implements Function2 {

    public final int kind;
    public final boolean visible;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;

    /**
     * The two overloads differ only in where the Function0 sits; this order, with both booleans
     * first, selects kind 0.
     */
    public BouncingIconButtonContent(boolean visible, boolean enabled, Function0 onClick, int changed) {
        this.kind = 0;
        this.visible = visible;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }

    /**
     * Putting the Function0 second selects kind 1, and enabled is then passed to
     * AdjustSpeechSpeedSheet in third place.
     */
    public BouncingIconButtonContent(boolean visible, Function0 onClick, boolean enabled, int changed) {
        this.kind = 1;
        this.visible = visible;
        this.onClick = onClick;
        this.enabled = enabled;
        this.changed = changed;
    }

    /**
     * changedArg is not read; the flags come from the captured changed with bit 0 set, so 4
     * becomes 5 and 5 stays 5 before updateChangedFlags.
     */
    @Override
    public Object invoke(Object composer, Object changedArg) {
        switch (kind) {
            case 0:
                BouncingIconButtonKt.BouncingIconButton(visible, enabled, onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
            default:
                AdjustSpeechSpeedSheetKt.AdjustSpeechSpeedSheet(visible, onClick, enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                return Unit.INSTANCE;
        }
    }
}
