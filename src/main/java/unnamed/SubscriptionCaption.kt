/*
 * Shows one full-width caption line taken from string resources, centered and placed 16 dp below
 * the item above it, using the theme's caption style and a resource color.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R

/**
 * Displays the centered subscription caption text.
 */
object SubscriptionCaption {
    @Composable
    operator fun LazyItemScope.invoke() {
        // TextAlign.Center only has a visible effect because fillMaxWidth gives the Text the whole
        // row width. With wrap-content width, the text box would be no wider than the words
        // themselves.
        Text(
            text = stringResource(R.string.if_you_want_you_can_get_a_subscription),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = MaterialTheme.typography.caption,
            color = colorResource(R.color.secondary_text_color_s),
            textAlign = TextAlign.Center
        )
    }
}
