package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// (LazyListScope) -> Unit: adds the chat list items with the captured arguments.
public final class ChatListContent implements Function1 {

    public final boolean isVisible;
    public final List messages;
    public final boolean isLoading;
    public final String header;
    public final Function1 onRetry;
    public final Function1 onScroll;
    public final Function1 onLoadMore;
    public final Function0 onDismiss;
    public final String footer;
    public final boolean showAll;
    public final boolean isActive;
    public final String titleText;
    public final String subtitle;

    public ChatListContent(boolean isVisible, List messages, boolean isLoading, String header,
                           Function1 onRetry, Function1 onScroll,
                           Function1 onLoadMore, Function0 onDismiss, String footer,
                           boolean showAll, boolean isActive, String titleText, String subtitle) {
        this.isVisible = isVisible;
        this.messages = messages;
        this.isLoading = isLoading;
        this.header = header;
        this.onRetry = onRetry;
        this.onScroll = onScroll;
        this.onLoadMore = onLoadMore;
        this.onDismiss = onDismiss;
        this.footer = footer;
        this.showAll = showAll;
        this.isActive = isActive;
        this.titleText = titleText;
        this.subtitle = subtitle;
    }

    /**
     * Runs inside a LazyListScope receiver, so it only adds items and does not compose directly;
     * the receiver cast fails for any other scope type.
     */
    @Override
    public Object invoke(Object receiver) {
        // The thirteen captured values are passed in constructor order, so reordering either side
        // breaks the ChatListKt.addChatItems call.
        ChatListKt.addChatItems(isVisible, messages, isLoading, header, onRetry, onScroll, onLoadMore, onDismiss, footer, showAll, isActive, titleText, subtitle, (LazyListScope) receiver);
        return Unit.INSTANCE;
    }
}
