/*
 * Shows a banner that offers the user an optional name personalization and hands both of its
 * actions back to the caller. It keeps no state of its own. showUserNameSheet is passed straight
 * to the button's onClick, and dismissUserNamePrompt runs when the close icon is tapped, so the
 * caller alone decides whether the banner is shown or hidden.
 */
package com.melnolin.mesogjuhet.OpenAI_Features.LessonDetails.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

@Composable
fun UserNamePromptView(
    showUserNameSheet: () -> Unit,
    dismissUserNamePrompt: () -> Unit,
) {
    // The outer Box fills the width and keeps a 16dp side margin. TopStart alignment pins the
    // banner to the left edge whenever the Row inside it is narrower than the Box.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                vertical = 1.dp,
                horizontal = 16.dp
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Modifier order matters here: the background comes before the padding, so the rounded
        // colored shape also covers the 16/10dp inner padding. Swapping the two would shrink the
        // color to just the content.
        Row(
            modifier = Modifier
                .background(Color(0xFFFFF3CD), RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 10.dp)
                .wrapContentWidth(Alignment.CenterHorizontally),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the message whatever width is left once the button and icon are
            // measured, so a long translated message wraps instead of pushing the button out of
            // view. The 5dp end padding keeps a gap before the button.
            Text(
                text = stringResource(R.string.optional_to_personalize),
                color = colorResource(R.color.colorOrange),
                style = MaterialTheme.typography.bodySmall,
                modifier = Modifier
                    .weight(1f)
                    .padding(end = 5.dp)
            )

            // A fixed 32dp height, a width clamped to 80–120dp and small content padding keep the
            // button compact. The 10dp end padding separates it from the close icon.
            Button(
                onClick = showUserNameSheet,
                colors = ButtonDefaults.buttonColors(
                    containerColor = colorResource(R.color.primaryBlue),
                    contentColor = Color.White
                ),
                modifier = Modifier
                    .padding(end = 10.dp)
                    .height(32.dp)
                    .widthIn(min = 80.dp, max = 120.dp),
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
            ) {
                // The label is limited to one line with an ellipsis. A localized label wider than
                // the 120dp cap, less 16dp of horizontal content padding, is cut off rather than
                // growing the button.
                Text(
                    text = stringResource(R.string.edit_name),
                    style = MaterialTheme.typography.bodySmall.copy(fontSize = 12.sp),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis,
                    textAlign = TextAlign.Center
                )
            }

            // Only the 18dp icon itself is clickable, so the dismiss tap target is just that small
            // area.
            Icon(
                painter = painterResource(id = R.drawable.x_circle),
                contentDescription = "Dismiss Prompt",
                modifier = Modifier
                    .size(18.dp)
                    .clickable(onClick = { dismissUserNamePrompt() }),
                tint = colorResource(R.color.primaryBlue)
            )
        }
    }
}
