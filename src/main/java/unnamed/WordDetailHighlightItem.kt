/*
 * Draws the found-in section of a word detail list. It splits the sentences state into lines and
 * renders each line as its own Text, with every occurrence of the highlight string in bold.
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
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

class WordDetailHighlightItem(
    private val sentencesState: MutableState<String>,
    private val highlight: String,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.found_in_label),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.textColor),
            modifier = Modifier.padding(top = 8.dp),
        )
        // An empty state still yields one empty line, so one empty Text is drawn.
        val list = sentencesState.value.split("\n")
        for (element in list) {
            val builder = AnnotatedString.Builder()
            // Case-insensitive search; matches are shown bold in their original case
            val lowerElement = element.lowercase()
            val lowerHighlight = highlight.lowercase()
            var startIndex = 0
            while (true) {
                // Example: for element "The Cat sat" and highlight "cat", the match at 4 appends
                // "The ", bolds "Cat" and moves startIndex to 7; the next search returns -1, so "
                // sat" is appended and the line is emitted.
                val nextIndex = lowerElement.indexOf(lowerHighlight, startIndex)
                if (nextIndex == -1) {
                    builder.append(element.substring(startIndex))
                    Text(
                        text = builder.toAnnotatedString(),
                        modifier = Modifier.padding(
                            start = 12.dp,
                            top = 2.dp,
                            bottom = 8.dp,
                        ),
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    break
                }
                builder.append(element.substring(startIndex, nextIndex))
                val styleIndex = builder.pushStyle(
                    style = SpanStyle(fontWeight = FontWeight.Bold),
                )
                // The finally block pops the bold style even if substring throws, so later text is
                // not left bold.
                try {
                    builder.append(element.substring(nextIndex, highlight.length + nextIndex))
                } finally {
                    builder.pop(styleIndex)
                }
                // Searching resumes after the match, so an occurrence overlapping the previous one
                // is not highlighted.
                startIndex = highlight.length + nextIndex
            }
        }
        // One divider closes the whole section, not each line.
        Divider()
    }
}
