package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import com.melnolin.mesogjuhet.Model.MessageChat;

import m3.a_2;
import m3.c_2;

// () -> Unit: passes a captured callback and message to one of two ChatMessageItem actions.
public final class ChatMessageItemActionLambda implements a_2 {

    public final int kind;
    public final c_2 onEdit;
    public final MessageChat chat;

    /**
     * toggle 0 plays the message sound; any other value triggers translation, both with the same
     * callback and message.
     */
    public ChatMessageItemActionLambda(c_2 onEdit, MessageChat chat, int toggle) {
        this.kind = toggle;
        this.onEdit = onEdit;
        this.chat = chat;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return ChatMessageItemKt$ChatMessageItem$1$1$2$1.playSoundAction(onEdit, chat);
            default:
                return ChatMessageItemKt$ChatMessageItem$1$1$2$2.translateAction(onEdit, chat);
        }
    }
}
