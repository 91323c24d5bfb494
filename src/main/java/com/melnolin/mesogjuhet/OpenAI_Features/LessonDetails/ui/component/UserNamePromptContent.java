package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;

import m3.a_2;

// Restart lambda (Composer, Int): kind 0 re-runs UserNamePromptView, any other kind VolumeWarningView.
public final class UserNamePromptContent implements m3.e_2 {

    public final int kind;
    public final a_2 onAction;
    public final a_2 onDismiss;
    public final int changed;

    /**
     * kind 0 restarts the user-name prompt; any other value restarts VolumeWarningView with the
     * same two callbacks.
     */
    public UserNamePromptContent(a_2 onAction, a_2 onDismiss, int changed, int kind) {
        this.kind = kind;
        this.onAction = onAction;
        this.onDismiss = onDismiss;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        switch (kind) {
            case 0:
                return UserNamePromptViewKt.recomposeUserNamePrompt(onAction, onDismiss, this.changed, (Composer) composer, (Integer) changed);
            default:
                return VolumeWarningViewKt.recomposeVolumeWarningView(onAction, onDismiss, this.changed, (Composer) composer, (Integer) changed);
        }
    }
}
