/*
 * Provides the one-line label for SaveListButton, showing the save_list string in bold la_blue
 * text.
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

/**
 * fillMaxWidth together with TextAlign.Center centers the label across the full-width button
 * instead of leaving it at the Row's start. Setting softWrap to false with maxLines 1 keeps it on
 * one line, ellipsized when too long.
 */
val SaveListButtonContent: @Composable RowScope.() -> Unit = {
    Text(
        text = stringResource(R.string.save_list),
        fontWeight = FontWeight.Bold,
        fontSize = 12.sp,
        color = colorResource(R.color.la_blue),
        modifier = Modifier.fillMaxWidth().padding(4.dp),
        textAlign = TextAlign.Center,
        overflow = TextOverflow.Ellipsis,
        softWrap = false,
        maxLines = 1
    )
}
