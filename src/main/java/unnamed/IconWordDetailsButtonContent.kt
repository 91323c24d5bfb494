/*
 * Provides the icon-only content for IconWordDetailsButton: a 40dp detail drawable drawn in its
 * own colors.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * Color.Unspecified turns off the content-color tint, so the button does not recolor the drawable.
 */
val IconWordDetailsButtonContent: @Composable RowScope.() -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_detail_icon),
        contentDescription = "Word Details",
        modifier = Modifier.size(40.dp),
        tint = Color.Unspecified
    )
}
