/*
 * Draws a level-selection button's content as one centred row: a fixed emoji, then a bold label.
 * An empty label falls back to a string resource.
 */
package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

/**
 * The RowScope receiver only restricts the call site; the body does not use it.
 */
@Composable
fun RowScope.SelectLevelButtonContent(label: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Like the label, the emoji is capped to one unwrapped line with an ellipsis.
        Text(
            text = "🧑‍🎓",
            fontSize = 12.sp,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )

        // This 4dp gap adds to the label's own 4dp padding, leaving 8dp between emoji and text.
        Spacer(modifier = Modifier.width(4.dp))

        // ifEmpty replaces only an empty string, so "" shows the resource text but " " stays
        // blank. A long label is cut with "…" instead of wrapping.
        Text(
            text = label.ifEmpty { stringResource(R.string.unketrribuar_choice_999999) },
            modifier = Modifier.padding(4.dp),
            color = colorResource(R.color.textColorStrong),
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            softWrap = false,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
