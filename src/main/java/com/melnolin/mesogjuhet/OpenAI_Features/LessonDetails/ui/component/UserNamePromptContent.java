/*
 * Replays either the name prompt or the volume warning composable with the same two captured
 * callbacks, and kind picks which one the recompose scope restarts.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs UserNamePromptView, any other kind VolumeWarningView.
public final class UserNamePromptContent implements Function2 {

    public final int kind;
    public final Function0 onAction;
    public final Function0 onDismiss;
    public final int changed;

    /**
     * onAction is passed first and onDismiss second to both targets, so this order must match both
     * composables.
     */
    public UserNamePromptContent(Function0 onAction, Function0 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    /**
     * The incoming Integer is not read; the captured flags with bit 0 set, for example 0 becoming
     * 1, go through updateChangedFlags.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                UserNamePromptViewKt.UserNamePromptView(onAction, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                VolumeWarningViewKt.VolumeWarningView(onAction, onDismiss, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
