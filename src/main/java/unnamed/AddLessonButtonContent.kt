/*
 * Supplies the label shown inside AddLessonButton.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

/**
 * Typed as a RowScope lambda so it can be passed directly as a Button's content. Setting softWrap
 * to false with maxLines 1 keeps the add_topic text on one line, ending in an ellipsis when the
 * button is narrow.
 */
val AddLessonButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.add_topic),
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        color = colorResource(R.color.la_blue),
        modifier = Modifier.padding(4.dp),
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}
