/*
 * Snapshots every argument of one ChatInputView call so the recompose scope can replay it; invoke
 * passes the sixteen values in declaration order, followed by the Composer and two flag words.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int) that re-runs ChatInputView with the captured arguments.
public final class ChatInputViewContent implements Function2 {

    /**
     * Each field matches one ChatInputView parameter; the adjacent Function0 fields share a type,
     * so swapping two of them still compiles and silently moves a callback into another parameter.
     */
    public final String userInput;
    public final Function1 onUserInputChange;
    public final boolean isRecording;
    public final String recognizedText;
    public final boolean showInputField;
    public final Function0 onToggleInputField;
    public final Function0 toggleRecording;
    public final Function0 sendMessage;
    public final Function0 cleanMessage;
    public final Function0 correctMessage;
    /**
     * chatMessageCount sits in the middle of the argument list, between correctMessage and
     * onRestartClick, and must stay in that position to line up with ChatInputView.
     */
    public final int chatMessageCount;
    public final Function0 onRestartClick;
    public final Function0 onCompleteClick;
    public final boolean isLoading;
    public final boolean isFinished;
    public final boolean correctionLoading;
    /**
     * changed and changed1 are passed through unchanged after the callbacks and must keep this order.
     */
    public final int changed;
    public final int changed1;

    /**
     * Takes values in the same order that invoke forwards them, so adding a parameter to
     * ChatInputView needs a matching change here, in the field list and in the call.
     */
    public ChatInputViewContent(String userInput, Function1 onUserInputChange, boolean isRecording, String recognizedText, boolean showInputField, Function0 onToggleInputField, Function0 toggleRecording, Function0 sendMessage, Function0 cleanMessage, Function0 correctMessage, int chatMessageCount, Function0 onRestartClick, Function0 onCompleteClick, boolean isLoading, boolean isFinished, boolean correctionLoading, int changed, int changed1) {
        this.userInput = userInput;
        this.onUserInputChange = onUserInputChange;
        this.isRecording = isRecording;
        this.recognizedText = recognizedText;
        this.showInputField = showInputField;
        this.onToggleInputField = onToggleInputField;
        this.toggleRecording = toggleRecording;
        this.sendMessage = sendMessage;
        this.cleanMessage = cleanMessage;
        this.correctMessage = correctMessage;
        this.chatMessageCount = chatMessageCount;
        this.onRestartClick = onRestartClick;
        this.onCompleteClick = onCompleteClick;
        this.isLoading = isLoading;
        this.isFinished = isFinished;
        this.correctionLoading = correctionLoading;
        // Both flag words are stored as received; the bit adjustment happens in invoke on each
        // restart.
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The incoming Integer shadows the field name and is not read, which is why the captured flags
     * are written as this.changed.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // Only the first flag word gets bit 0 set before updateChangedFlags, while changed1 goes
        // through updateChangedFlags as stored; for example, changed 0 becomes 1 while changed1 0
        // stays 0 going into the update.
        ChatInputViewKt.ChatInputView(userInput, onUserInputChange, isRecording, recognizedText, showInputField, onToggleInputField, toggleRecording, sendMessage, cleanMessage, correctMessage, chatMessageCount, onRestartClick, onCompleteClick, isLoading, isFinished, correctionLoading, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
        return Unit.INSTANCE;
    }
}
