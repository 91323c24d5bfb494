package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int) that re-runs ChatInputView with the captured arguments.
public final class ChatInputViewContent implements Function2 {

    public final String title;
    public final Function1 onSend;
    public final boolean isEnabled;
    public final String hint;
    public final boolean isLoading;
    public final Function0 onAttach;
    public final Function0 onCancel;
    public final Function0 onRecord;
    public final Function0 onSettings;
    public final Function0 onStop;
    /**
     * changed sits in the middle of the argument list, between onStop and onExtra, and must stay
     * in that position to line up with recomposeChatInputView.
     */
    public final int changed;
    public final Function0 onExtra;
    public final Function0 onMore;
    public final boolean showHint;
    public final boolean showLoading;
    public final boolean showError;
    /**
     * mode and flags are passed through unchanged after the callbacks and must keep this order.
     */
    public final int mode;
    public final int flags;

    public ChatInputViewContent(String title, Function1 onSend, boolean isEnabled, String hint, boolean isLoading, Function0 onAttach, Function0 onCancel, Function0 onRecord, Function0 onSettings, Function0 onStop, int changed, Function0 onExtra, Function0 onMore, boolean showHint, boolean showLoading, boolean showError, int mode, int flags) {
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
        ChatInputViewKt.ChatInputView(title, onSend, isEnabled, hint, isLoading, onAttach, onCancel, onRecord, onSettings, onStop, this.changed, onExtra, onMore, showHint, showLoading, showError, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(mode | 1), RecomposeScopeImplKt.updateChangedFlags(flags));
        return Unit.INSTANCE;
    }
}
