/*
 * Defers adding the chat rows to a lazy list: it captures thirteen values and, when invoked with
 * the list scope as receiver, hands them to addChatItems with that scope as the last argument.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// (LazyListScope) -> Unit: adds the chat list items with the captured arguments.
public final class ChatListContent implements Function1 {

    public final boolean showHeader;
    public final List chatMessages;
    public final boolean isLoading;
    public final String activeParagraph;
    /**
     * Three Function1 callbacks sit side by side with the same type, so reordering them here or in
     * the call still compiles and swaps their handlers.
     */
    public final Function1 onPlaySoundClick;
    public final Function1 onTranslateMessage;
    public final Function1 onAiMessageClick;
    public final Function0 getIdeaMessage;
    /**
     * ideaMessage, recognizedText and translatingMessageID are Strings in separate slots; their
     * order in the constructor and in invoke must match addChatItems.
     */
    public final String ideaMessage;
    public final boolean showIdeaBox;
    public final boolean isRecording;
    public final String recognizedText;
    public final String translatingMessageID;

    public ChatListContent(boolean showHeader, List chatMessages, boolean isLoading, String activeParagraph,
                           Function1 onPlaySoundClick, Function1 onTranslateMessage,
                           Function1 onAiMessageClick, Function0 getIdeaMessage, String ideaMessage,
                           boolean showIdeaBox, boolean isRecording, String recognizedText, String translatingMessageID) {
        this.showHeader = showHeader;
        this.chatMessages = chatMessages;
        this.isLoading = isLoading;
        this.activeParagraph = activeParagraph;
        this.onPlaySoundClick = onPlaySoundClick;
        this.onTranslateMessage = onTranslateMessage;
        this.onAiMessageClick = onAiMessageClick;
        this.getIdeaMessage = getIdeaMessage;
        this.ideaMessage = ideaMessage;
        this.showIdeaBox = showIdeaBox;
        this.isRecording = isRecording;
        this.recognizedText = recognizedText;
        this.translatingMessageID = translatingMessageID;
    }

    /**
     * receiver must be a LazyListScope; anything else fails the cast with ClassCastException
     * before addChatItems runs, and the result is always Unit.
     */
    @Override
    public Object invoke(Object receiver) {
        ChatListKt.addChatItems(showHeader, chatMessages, isLoading, activeParagraph, onPlaySoundClick, onTranslateMessage, onAiMessageClick, getIdeaMessage, ideaMessage, showIdeaBox, isRecording, recognizedText, translatingMessageID, (LazyListScope) receiver);
        return Unit.INSTANCE;
    }
}
