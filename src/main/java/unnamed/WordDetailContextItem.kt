/*
 * Renders one section of the word detail list. It shows a bold, primary-colored title from string
 * resources, then the section body read from a shared state holder, then a divider that closes the
 * section.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.melnolin.mesogjuhet.R

/**
 * Displays a bold section title, the section text and a divider.
 */
class WordDetailContextItem(
    private val text: MutableState<String>
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.shqip_context),
            modifier = Modifier.padding(top = 8.dp),
            style = MaterialTheme.typography.titleMedium,
            color = colorResource(R.color.primary_color),
            fontWeight = FontWeight.Bold
        )

        // Reading text.value here ties this item to that state, so a new body string recomposes
        // it. An empty string still leaves the title, the paddings and the divider in place.
        Text(
            text = text.value,
            modifier = Modifier.padding(start = 12.dp, top = 2.dp, bottom = 8.dp),
            style = MaterialTheme.typography.bodyMedium
        )

        Divider()
    }
}
