/*
 * Draws the example section of a word detail list as one lazy-list item: a bold label, the example
 * text, then a divider.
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

class WordDetailExampleItem(
    private val exampleState: MutableState<String>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.example_label),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.textColor),
            modifier = Modifier.padding(top = 8.dp),
        )
        // Reads exampleState during composition, so a new example string recomposes this item; the
        // 12 dp start padding indents the text under the label.
        Text(
            text = exampleState.value,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(
                start = 12.dp,
                top = 4.dp,
                bottom = 8.dp,
            ),
        )
        // Separates this section from the next item.
        Divider()
    }
}
