package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component;

import androidx.compose.foundation.lazy.LazyListScope;

import java.util.List;

import m3.a_2;
import m3.c_2;

// (LazyListScope) -> Unit: adds the chat list items with the captured arguments.
public final class ChatListContent implements c_2 {

    public final boolean isVisible;
    public final List messages;
    public final boolean isLoading;
    public final String header;
    public final c_2 onRetry;
    public final c_2 onScroll;
    public final c_2 onLoadMore;
    public final a_2 onDismiss;
    public final String footer;
    public final boolean showAll;
    public final boolean isActive;
    public final String titleText;
    public final String subtitle;

    public ChatListContent(boolean isVisible, List messages, boolean isLoading, String header,
                           c_2 onRetry, c_2 onScroll,
                           c_2 onLoadMore, a_2 onDismiss, String footer,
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
        return ChatListKt.addChatItems(isVisible, messages, isLoading, header, onRetry, onScroll, onLoadMore, onDismiss, footer, showAll, isActive, titleText, subtitle, (LazyListScope) receiver);
    }
}
