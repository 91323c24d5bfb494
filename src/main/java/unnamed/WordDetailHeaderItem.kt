/*
 * Draws the title of the word detail list from the word_detail_title string resource, centred,
 * bold and in the primary colour.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

/**
 * Title at the top of the word detail list.
 */
@Composable
fun WordDetailHeaderItem() {
    // Filling the width is what lets TextAlign.Center centre the title. The 16dp bottom padding
    // separates it from the meaning item that follows.
    Text(
        text = stringResource(R.string.word_detail_title),
        style = MaterialTheme.typography.titleMedium,
        fontWeight = FontWeight.Bold,
        color = colorResource(R.color.primary_color),
        textAlign = TextAlign.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp)
    )
}
