package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import com.melnolin.mesogjuhet.Model.MessageChat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// () -> Unit: passes a captured callback and message to one of two ChatMessageItem actions.
public final class ChatMessageItemActionLambda implements Function0 {

    public final int kind;
    public final Function1 onMessageAction;
    public final MessageChat chat;

    /**
     * kind 0 plays the message sound; any other value triggers translation, both with the same
     * callback and message.
     */
    public ChatMessageItemActionLambda(Function1 onMessageAction, MessageChat chat, int kind) {
        this.kind = kind;
        this.onMessageAction = onMessageAction;
        this.chat = chat;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return onMessageAction.invoke(chat.getId());
            default:
                return onMessageAction.invoke(chat.getId());
        }
    }
}
