/*
 * Draws one entry of a chat list with Jetpack Compose. An assistant bubble comes with play and
 * translate buttons, and each of its words can be tapped. A user bubble sits against the right
 * edge instead. On the final entry, a live speech transcript and an idea row follow the bubble.
 * The composable keeps no state of its own: everything it draws comes in as parameters, and every
 * tap is passed back through a callback lambda, either as a cleaned word or as the message id.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.Model.MessageChat
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.TextUtils

/**
 * Renders one chat entry. A non-null aiContent takes precedence over userContent, so an entry with
 * both shows only the AI bubble. The live recognized-speech bubble and the idea row show whenever
 * isLastItem is true.
 */
@Composable
fun ChatMessageItem(message: MessageChat, aiIsLoading: Boolean, isLastItem: Boolean, activeParagraph: String?, onPlaySoundClick: (String) -> Unit, onTranslateMessage: (String) -> Unit, onAiMessageClick: (String) -> Unit, getIdeaMessage: () -> Unit, ideaMessage: String?, showIdeaBox: Boolean, isRecording: Boolean, recognizedText: String?, translatingMessageID: String?) {

    // The outer column stacks the bubble on top and the last-entry extras below it, so the
    // transcript and idea row always appear under whichever bubble was drawn, or under nothing if
    // neither branch matched.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 8.dp, vertical = 5.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {

        // This branch checks only for null, so an empty aiContent still draws a bubble, with a
        // single empty token and both buttons.
        if (message.aiContent != null) {
            // The weights split this row's width 4:1 between the bubble and the button column.
            // With bottom alignment, the buttons sit level with the bubble's lower edge however
            // tall the text grows.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(IntrinsicSize.Min) // Make sure this row has the height of its tallest child
                    .padding(horizontal = 8.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Bottom
            ) {
                // The square bottom-start corner forms the bubble's tail, pointing to the left
                // side. The user bubble below mirrors it on the right.
                Surface(
                    modifier = Modifier
                        .weight(4f),
                    shape = RoundedCornerShape(
                        topStart = 10.dp,
                        topEnd = 10.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 10.dp
                    ),
                    color = Color.White,
                    elevation = 4.dp,
                ) {
                    Column(modifier = Modifier.padding(12.dp)) {
                                // The text is rebuilt token by token, splitting on single spaces
                                // and joining with single spaces, so the result has exactly the
                                // same characters as aiContent. Each token gets a "WORD"
                                // annotation covering exactly its characters, which the click
                                // handler later finds by offset. The spaces between tokens carry
                                // no annotation.
                                val text = buildAnnotatedString {
                                    (message.aiContent ?: "").let {
                                        val highlighted = activeParagraph
                                        // indexOf returns the earliest match, so only the first
                                        // occurrence is bolded. For "Hi. Hi." with activeParagraph
                                        // "Hi.", index is 0 and endIndex is 3. The second "Hi."
                                        // then falls into the after part and stays regular weight.
                                        if (highlighted != null && it.contains(highlighted)) {
                                            val index = it.indexOf(highlighted)
                                            val endIndex = index + highlighted.length

                                            // Append before highlighted word
                                            val beforeHighlighted = it.substring(0, index).split(" ")
                                            // The before part usually ends with a space, which
                                            // makes its last split token empty. For "One. Two."
                                            // with "Two." highlighted, index is 5, so "One. "
                                            // splits to ["One.", ""]. Appending "One.", a space
                                            // and "" restores the original separator before the
                                            // bold part. If the match is at index 0, the before
                                            // part is [""] and adds nothing.
                                            beforeHighlighted.forEachIndexed { i, str ->
                                                val start = length
                                                append(str)
                                                addStringAnnotation(
                                                    tag = "WORD",
                                                    annotation = str,
                                                    start = start,
                                                    end = length
                                                )
                                                if (i < beforeHighlighted.size - 1) append(" ")
                                            }

                                            // Append highlighted word
                                            highlighted.split(" ").forEachIndexed { i, str ->
                                                val start = length
                                                // Only the token itself is bold; the joining spaces
                                                // appended below keep the normal weight.
                                                append(
                                                    AnnotatedString(
                                                        str,
                                                        spanStyle = SpanStyle(fontWeight = FontWeight.Bold)
                                                    )
                                                )
                                                // Bold tokens are annotated too, so a word in the
                                                // active paragraph can still be tapped.
                                                addStringAnnotation(
                                                    tag = "WORD",
                                                    annotation = str,
                                                    start = start,
                                                    end = length
                                                )
                                                // The highlighted text is split again on every pass;
                                                // this yields the same token count as the split that
                                                // drives the loop.
                                                if (i < highlighted.split(" ").size - 1) append(" ")
                                            }

                                            // Append after highlighted word
                                            val afterHighlighted =
                                                it.substring(endIndex).split(" ")
                                            // The after part usually starts with a space, which
                                            // gives an empty first token. For "Two. Three" with
                                            // "Two." highlighted, " Three" splits to ["",
                                            // "Three"]. The join adds back the single space. If
                                            // the match ends the text, this part is [""] and adds
                                            // nothing visible.
                                            afterHighlighted.forEachIndexed { i, str ->
                                                val start = length
                                                append(str)
                                                addStringAnnotation(
                                                    tag = "WORD",
                                                    annotation = str,
                                                    start = start,
                                                    end = length
                                                )
                                                if (i < afterHighlighted.size - 1) append(" ")
                                            }
                                        } else {
                                            // Normal behavior: not highlighting anything
                                            it.split(" ").forEachIndexed { i, str ->
                                                val start = length
                                                // This path is taken when activeParagraph is null or
                                                // not found in the text. Consecutive spaces produce
                                                // empty tokens, whose annotations have zero width.
                                                append(str)
                                                addStringAnnotation(
                                                    tag = "WORD",
                                                    annotation = str,
                                                    start = start,
                                                    end = length
                                                )
                                                // Every token but the last is followed by one space,
                                                // so the rebuilt string matches the source character
                                                // for character.
                                                if (i < it.split(" ").size - 1) append(" ")
                                            }
                                        }
                                    }
                                }

                                // The same caption style is used for the translation below, so
                                // both texts in the bubble match in size.
                                val textStyle = MaterialTheme.typography.caption

                                // ClickableText reports the tapped character offset. Looking up
                                // "WORD" annotations at that offset returns the token under the
                                // finger. A tap on a separating space has no annotation, so no
                                // callback runs.
                                ClickableText(
                                    text = text,
                                    style = textStyle,
                                    onClick = { offset ->
                                        val word = text.getStringAnnotations("WORD", offset, offset)
                                            .firstOrNull()
                                            ?.item

                                        if (word != null) {
                                            // Tokens are split on spaces only, so they can carry
                                            // attached punctuation such as "Two.". The token goes
                                            // through TextUtils' removeNonAlphabeticCharacters
                                            // before it reaches onAiMessageClick. with(TextUtils)
                                            // brings that extension into scope.
                                            onAiMessageClick(with(TextUtils) { word.removeNonAlphabeticCharacters() })
                                        }
                                    }
                                )
                                // A single id is compared, so the spinner appears only in the
                                // bubble whose id matches translatingMessageID.
                                if (translatingMessageID == message.id) {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    // Modifier.align here comes from the enclosing Column's scope
                                    // and centers the spinner horizontally inside the bubble.
                                    CircularProgressIndicator(
                                        modifier = Modifier.align(Alignment.CenterHorizontally).size(24.dp),
                                        color = colorResource(id = R.color.color_dark_blue)
                                    )
                                }

                                // Any non-null translatedText is shown under a divider. If a
                                // translation is already present while this id is still marked as
                                // translating, both the spinner and the old text appear.
                                message.translatedText?.let {
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Divider()
                                    Spacer(modifier = Modifier.height(8.dp))
                                    Text(
                                        text = it,
                                        style = MaterialTheme.typography.caption,
                                    )
                                }
                    }
                }

                // This column takes the remaining fifth of the row width. SpaceEvenly spreads the
                // two 30dp buttons across it.
                Row(
                    modifier = Modifier
                        .weight(1f),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // The play button passes the message id rather than the text, so the caller
                    // resolves which content to play.
                    Surface(
                        modifier = Modifier.size(30.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = Color.White,
                        elevation = 4.dp
                    ) {
                        IconButton(
                            onClick = { onPlaySoundClick(message.id) },
                            modifier = Modifier
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.audio_ic),
                                contentDescription = "Play Sound",
                                modifier = Modifier
                                    .padding(6.dp)
                                    .size(15.dp),
                                tint = colorResource(id = R.color.color_dark_blue)
                            )
                        }
                    }

                    // The translate button sends the same callback whether or not a translation
                    // exists. What a second tap does is left to the caller.
                    Surface(
                        modifier = Modifier.size(30.dp),
                        shape = RoundedCornerShape(8.dp),
                        color = Color.White,
                        elevation = 4.dp
                    ) {
                        IconButton(
                            onClick = { onTranslateMessage(message.id) }
                        ) {
                            // The icon reflects the current state: translate_ic while
                            // translatedText is null, anchor_ic once a translation is present.
                            Icon(
                                painter = painterResource(id = if (message.translatedText == null) R.drawable.translate_ic else R.drawable.anchor_ic),
                                contentDescription = "Translate",
                                modifier = Modifier
                                    .padding(6.dp)
                                    .size(15.dp),
                                tint = colorResource(id = R.color.color_dark_blue)
                            )
                        }
                    }
                }
            }
        } else if (message.userContent != null && message.userContent?.isNotEmpty()!!) {
            // The user row is reached only when aiContent is null. A null or empty userContent
            // draws no bubble at all.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // This box reserves the left 30% of the width, so user bubbles never reach the
                // left edge. The box holds the reply spinner.
                Box(
                    modifier = Modifier.fillMaxWidth(0.3f),
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner appears only on the final entry while aiIsLoading is true. On
                    // earlier user messages the box stays empty.
                    if (aiIsLoading && isLastItem) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colorResource(id = R.color.color_dark_blue)
                        )
                    }
                }

                // The bubble gets the remaining width and is pushed to the right by End
                // arrangement. wrapContentWidth lets short messages stay narrow.
                Row(
                    modifier = Modifier.weight(1f),
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The square bottom-end corner forms a tail on the right side, mirroring the
                    // assistant bubble.
                    Surface(
                        modifier = Modifier.wrapContentWidth(),
                        shape = RoundedCornerShape(
                            topStart = 10.dp,
                            topEnd = 10.dp,
                            bottomStart = 10.dp,
                            bottomEnd = 0.dp
                        ),
                        color = colorResource(id = R.color.color_dark_blue),
                        elevation = 4.dp,
                    ) {
                        // The fallback to an empty string is needed because the property is read
                        // again here rather than smart-cast.
                        Text(
                            text = message.userContent ?: "",
                            modifier = Modifier.padding(12.dp),
                            color = Color.White,
                            style = MaterialTheme.typography.caption,
                        )
                    }
                }
            }
        }

        // Everything in this block is drawn only for the final entry, whatever bubble type it
        // holds.
        if (isLastItem) {
            // The live transcript is hidden when isRecording is true or when nothing
            // has been recognized yet.
            if (!isRecording && recognizedText != null && recognizedText.length > 0) {
                // This row copies the user row's layout and colour, so the recognized text looks
                // like a user message waiting to be sent.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 10.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                )
                {
                    // The box is empty but keeps the same 30% left offset as the user row, so the
                    // two bubbles line up.
                    Box(
                        modifier = Modifier.fillMaxWidth(0.3f),
                        contentAlignment = Alignment.Center
                    ) {

                    }

                    Row(
                        modifier = Modifier.weight(1f),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Surface(
                            modifier = Modifier.wrapContentWidth(),
                            shape = RoundedCornerShape(
                                topStart = 10.dp,
                                topEnd = 10.dp,
                                bottomStart = 10.dp,
                                bottomEnd = 0.dp
                            ),
                            color = colorResource(id = R.color.color_dark_blue),
                            elevation = 4.dp
                        ) {
                            // recognizedText is a parameter, so the checks above smart-cast it to
                            // non-null here.
                            Text(
                                text = recognizedText,
                                modifier = Modifier.padding(12.dp),
                                color = Color.White,
                                style = MaterialTheme.typography.caption,
                            )
                        }
                    }
                }
            }

            // End arrangement keeps the idea button at the right edge. When shown, the idea text
            // or spinner sits to its left.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 10.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // When showIdeaBox is true, the row shows the idea text if one exists, and a
                // spinner otherwise. When it is false, only the idea button shows.
                if (showIdeaBox) {
                    // An empty idea string is treated like a missing one, so it shows the spinner
                    // rather than an empty box.
                    if (!ideaMessage.isNullOrEmpty()) {
                        // The 0.5 and 1 weights split the width left after the 30dp button
                        // one-third to two-thirds. For example, with 300dp left, the spacer gets
                        // 100dp and the idea box 200dp.
                        Spacer(modifier = Modifier.weight(0.5f))
                        Surface(
                            modifier = Modifier
                                .weight(1f)
                                .padding(end = 8.dp),
                            shape = RoundedCornerShape(10.dp),
                            color = Color.White,
                            elevation = 4.dp
                        ) {
                            // isNullOrEmpty's contract smart-casts ideaMessage to non-null here.
                            Text(
                                text = ideaMessage,
                                modifier = Modifier
                                    .background(Color.White, RoundedCornerShape(10.dp))
                                    .padding(8.dp),
                                style = MaterialTheme.typography.caption
                            )
                        }
                    } else {
                        // Display CircularProgressIndicator while waiting for text
                        CircularProgressIndicator(
                            modifier = Modifier.size(24.dp),
                            color = colorResource(id = R.color.color_dark_blue)
                        )
                        // This fixed gap keeps the spinner from touching the idea button.
                        Spacer(modifier = Modifier.width(8.dp))
                    }
                }
                // The idea button is drawn on the final entry whatever the value of showIdeaBox,
                // so the user can always ask for an idea.
                Surface(
                    modifier = Modifier.size(30.dp),
                    shape = RoundedCornerShape(8.dp),
                    color = Color.White,
                    elevation = 4.dp
                ) {
                    // getIdeaMessage takes no arguments. The caller supplies the context and later
                    // feeds back showIdeaBox and ideaMessage to drive the row above.
                    IconButton(
                        onClick = { getIdeaMessage() }
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.idea_ic),
                            contentDescription = "Idea",
                            modifier = Modifier
                                .padding(6.dp)
                                .size(15.dp),
                            tint = colorResource(id = R.color.color_dark_blue)
                        )
                    }
                }
            }
        }

    }
}
