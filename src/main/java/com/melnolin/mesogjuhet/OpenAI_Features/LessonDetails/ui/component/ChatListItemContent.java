/*
 * Keeps the arguments of either the whole chat list composable or a single message composable so
 * the recompose scope can call it again. The constructor chosen fixes kind and the order in which
 * values arrive; invoke casts item back to a List or a MessageChat and appends the Composer and
 * both flag words.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Model.MessageChat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda (Composer, Int): kind 0 re-runs ChatList with a message list, kind 1 re-runs ChatMessageItem
// with a single message.
public final class ChatListItemContent implements Function2 {

    public final int kind;
    /**
     * Holds a MessageChat for kind 1 and a List for kind 0; the cast in invoke fails if the two
     * are mixed up.
     */
    public final Object item;
    public final boolean isFirst;
    public final boolean isLast;
    /**
     * key, ideaMessage, name and translatingMessageID are all Strings, so the compiler cannot
     * catch a mixed-up order between them.
     */
    public final String key;
    public final Function1 onPlaySoundClick;
    public final Function1 onTranslateMessage;
    public final Function1 onAiMessageClick;
    public final Function0 getIdeaMessage;
    public final String ideaMessage;
    public final boolean isSelected;
    public final boolean isHighlighted;
    public final String name;
    public final String translatingMessageID;
    public final int changed;
    public final int changed1;

    /**
     * This overload is chosen by the static type of the first argument, MessageChat here, and it
     * sets kind 1; arguments arrive in ChatMessageItem's order, with key fourth and isSelected
     * after ideaMessage.
     */
    public ChatListItemContent(MessageChat item, boolean isFirst, boolean isLast, String key,
                               Function1 onPlaySoundClick, Function1 onTranslateMessage, Function1 onAiMessageClick,
                               Function0 getIdeaMessage, String ideaMessage, boolean isSelected, boolean isHighlighted,
                               String name, String translatingMessageID, int changed, int changed1) {
        this.kind = 1;
        this.item = item;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.key = key;
        this.onPlaySoundClick = onPlaySoundClick;
        this.onTranslateMessage = onTranslateMessage;
        this.onAiMessageClick = onAiMessageClick;
        this.getIdeaMessage = getIdeaMessage;
        this.ideaMessage = ideaMessage;
        this.isSelected = isSelected;
        this.isHighlighted = isHighlighted;
        this.name = name;
        this.translatingMessageID = translatingMessageID;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Fixes kind 0: item holds the whole message List, and the other arguments come in ChatList's
     * order.
     */
    public ChatListItemContent(List messages, boolean isFirst, boolean isLast, boolean isSelected, String key,
                               String ideaMessage, boolean isHighlighted, String name, Function1 onPlaySoundClick,
                               Function1 onTranslateMessage, Function1 onAiMessageClick,
                               Function0 getIdeaMessage, String translatingMessageID, int changed, int changed1) {
        // Kind 0 keeps isSelected fourth, before key, to match the ChatList call in invoke.
        this.kind = 0;
        this.item = messages;
        this.isFirst = isFirst;
        this.isLast = isLast;
        this.isSelected = isSelected;
        this.key = key;
        this.ideaMessage = ideaMessage;
        this.isHighlighted = isHighlighted;
        this.name = name;
        this.onPlaySoundClick = onPlaySoundClick;
        this.onTranslateMessage = onTranslateMessage;
        this.onAiMessageClick = onAiMessageClick;
        this.getIdeaMessage = getIdeaMessage;
        this.translatingMessageID = translatingMessageID;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * The incoming Integer is not read; the captured field is written as this.changed because the
     * parameter shadows it.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        switch(kind) {
            case 0:
                // Kind 0 passes ideaMessage and translatingMessageID in ChatList's slots, so
                // changing either the constructor or this call alone reorders the values.
                ChatListKt.ChatList((List) item, isFirst, isLast, isSelected, key, ideaMessage, isHighlighted, name, onPlaySoundClick, onTranslateMessage, onAiMessageClick, getIdeaMessage, translatingMessageID, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
            // Any kind other than 0 lands here, so the cast to MessageChat throws if a List was
            // stored.
            default:
                // changed gets bit 0 set before updateChangedFlags, while changed1 is forwarded
                // without it; for example, changed 2 becomes 3 and changed1 2 stays 2 going into
                // the update.
                ChatMessageItemKt.ChatMessageItem((MessageChat) item, isFirst, isLast, key, onPlaySoundClick, onTranslateMessage, onAiMessageClick, getIdeaMessage, ideaMessage, isSelected, isHighlighted, name, translatingMessageID, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(changed1));
                return Unit.INSTANCE;
        }
    }
}
