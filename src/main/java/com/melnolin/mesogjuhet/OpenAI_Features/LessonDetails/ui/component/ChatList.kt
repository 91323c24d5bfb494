/*
 * Shows a lesson chat as a full-size scrolling Compose list. ChatList keeps the scroll state and
 * scrolls down when messages, recording state or the idea message change, then hands the
 * LazyColumn scope to addChatItems. addChatItems adds an optional GetMesogju header and then a
 * ChatMessageItem for each message, passing through every flag and callback unchanged.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier

import com.melnolin.mesogjuhet.Model.MessageChat

@Composable
fun ChatList(
    chatMessages: List<MessageChat>,
    showHeader: Boolean,
    isLoading: Boolean,
    isRecording: Boolean,
    recognizedText: String?,
    ideaMessage: String?,
    showIdeaBox: Boolean,
    activeParagraph: String?,
    onPlaySoundClick: (String) -> Unit,
    onTranslateMessage: (String) -> Unit,
    onAiMessageClick: (String) -> Unit,
    getIdeaMessage: () -> Unit,
    translatingMessageID: String?
) {
    // Remembered across recompositions and shared by the scroll effect and the LazyColumn, so the
    // effect moves the list that is actually drawn.
    val listState = rememberLazyListState()

    // Scroll to the last message when the message count, recording state or ideaMessage changes
    LaunchedEffect(chatMessages.size, isRecording, ideaMessage) {
        // lastIndex is -1 for an empty list, so the scroll runs only when at least one message
        // exists; a shown header is item 0, one ahead of the messages.
        if (chatMessages.isNotEmpty()) {
            // With three messages and a header, the last message sits at index 2 + 1 = 3.
            // showHeader is not an effect key, so toggling only the header does not scroll.
            listState.animateScrollToItem(chatMessages.lastIndex + if (showHeader) 1 else 0)
        }
    }

    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState
    )
    {
        // Passes the LazyColumn's own LazyListScope so that addChatItems can emit items into it.
        addChatItems(showHeader, chatMessages, isLoading, activeParagraph, onPlaySoundClick, onTranslateMessage, onAiMessageClick, getIdeaMessage, ideaMessage, showIdeaBox, isRecording, recognizedText, translatingMessageID, this)
    }
}

// The list's content: the header when shown, then one ChatMessageItem per message.
fun addChatItems(showHeader: Boolean, chatMessages: List<MessageChat>, isLoading: Boolean, activeParagraph: String?,
                 onPlaySoundClick: (String) -> Unit, onTranslateMessage: (String) -> Unit, onAiMessageClick: (String) -> Unit,
                 getIdeaMessage: () -> Unit, ideaMessage: String?, showIdeaBox: Boolean, isRecording: Boolean,
                 recognizedText: String?, translatingMessageID: String?, scope: LazyListScope) = with(scope) {
        if (showHeader)
        {
            item { GetMesogju() }
        }
        // This lambda runs only for messages that exist, so last() below always has an element.
        // Any message whose id equals the last message's id is also marked as last.
        items(chatMessages) { chatMessage ->
            //Pick last one
            val isLastItem = chatMessage.id == chatMessages.last().id

            ChatMessageItem(
                message = chatMessage,
                aiIsLoading = isLoading,
                isLastItem = isLastItem,
                activeParagraph = activeParagraph,
                onPlaySoundClick = onPlaySoundClick,
                onTranslateMessage = onTranslateMessage,
                onAiMessageClick = onAiMessageClick,
                getIdeaMessage = getIdeaMessage,
                ideaMessage = ideaMessage,
                showIdeaBox = showIdeaBox,
                isRecording,
                recognizedText,
                translatingMessageID
            )
        }
}
