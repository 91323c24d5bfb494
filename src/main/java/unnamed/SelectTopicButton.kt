/*
 * Renders a topic-selection button's label as one bold, centred line across the full width. It
 * shows the select_topic string when the label is empty.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

@Composable
fun RowScope.SelectTopicButtonContent(label: String) {
    // fillMaxWidth plus TextAlign.Center centres the text. A label longer than the width is
    // truncated with "…" on its single line, and a blank " " label is not replaced.
    Text(
        text = label.ifEmpty { stringResource(R.string.select_topic) },
        modifier = Modifier
            .fillMaxWidth()
            .padding(4.dp),
        color = colorResource(R.color.textColorStrong),
        fontSize = 12.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        softWrap = false
    )
}
