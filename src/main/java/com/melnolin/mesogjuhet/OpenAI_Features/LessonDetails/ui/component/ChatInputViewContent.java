package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;

import m3.a_2;
import m3.c_2;

// Restart lambda (Composer, Int) that re-runs ChatInputView with the captured arguments.
public final class ChatInputViewContent implements m3.e_2 {

    public final String title;
    public final c_2 onSend;
    public final boolean isEnabled;
    public final String hint;
    public final boolean isLoading;
    public final a_2 onAttach;
    public final a_2 onCancel;
    public final a_2 onRecord;
    public final a_2 onSettings;
    public final a_2 onStop;
    /**
     * changed sits in the middle of the argument list, between onStop and onExtra, and must stay
     * in that position to line up with recomposeChatInputView.
     */
    public final int changed;
    public final a_2 onExtra;
    public final a_2 onMore;
    public final boolean showHint;
    public final boolean showLoading;
    public final boolean showError;
    /**
     * mode and flags are passed through unchanged after the callbacks and must keep this order.
     */
    public final int mode;
    public final int flags;

    public ChatInputViewContent(String title, c_2 onSend, boolean isEnabled, String hint, boolean isLoading, a_2 onAttach, a_2 onCancel, a_2 onRecord, a_2 onSettings, a_2 onStop, int changed, a_2 onExtra, a_2 onMore, boolean showHint, boolean showLoading, boolean showError, int mode, int flags) {
        this.title = title;
        this.onSend = onSend;
        this.isEnabled = isEnabled;
        this.hint = hint;
        this.isLoading = isLoading;
        this.onAttach = onAttach;
        this.onCancel = onCancel;
        this.onRecord = onRecord;
        this.onSettings = onSettings;
        this.onStop = onStop;
        this.changed = changed;
        this.onExtra = onExtra;
        this.onMore = onMore;
        this.showHint = showHint;
        this.showLoading = showLoading;
        this.showError = showError;
        this.mode = mode;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The captured this.changed and the Composer-supplied changed are separate values;
        // renaming one would shadow the other.
        return ChatInputViewKt.recomposeChatInputView(title, onSend, isEnabled, hint, isLoading, onAttach, onCancel, onRecord, onSettings, onStop, this.changed, onExtra, onMore, showHint, showLoading, showError, mode, flags, (Composer) composer, (Integer) changed);
    }
}
