/*
 * Draws the meaning section of a word detail list: a label, then a row, then a divider. The row
 * holds the meaning and the word on the left and a square speak button on the right. The word's
 * size follows scaleFactor, and the button is disabled while loading. Clicking runs a
 * TextToSpeechLaunchAction built from this item's scope, context, both speech engines, the word
 * and speakScale.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.Divider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerAndroid
import com.melnolin.mesogjuhet.Util.TextToSpeechManagerGoogle
import kotlinx.coroutines.CoroutineScope

class WordDetailMeaningItem(
    private val scope: CoroutineScope,
    private val context: Context,
    private val googleTts: TextToSpeechManagerGoogle,
    private val word: String,
    private val androidTts: TextToSpeechManagerAndroid,
    private val meaning: MutableState<String>,
    private val scaleFactor: State<Float>,
    private val isLoading: MutableState<Boolean>,
    private val speakScale: MutableState<Float>,
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        Text(
            text = stringResource(R.string.meaning_label),
            style = MaterialTheme.typography.titleMedium,
            fontWeight = FontWeight.Bold,
            color = colorResource(R.color.textColor),
        )
        // Vertical centering keeps the button level with the middle of the two stacked texts.
        Row(
            modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the texts all the width left after the fixed-size button, which
            // keeps the button at the row's end.
            Column(
                modifier = Modifier.weight(1.0f),
            ) {
                Text(
                    modifier = Modifier.padding(start = 12.dp),
                    text = meaning.value,
                    style = MaterialTheme.typography.bodyMedium,
                )
                // scale changes only the drawn size, not the layout, so an enlarged word can
                // overflow its bounds without moving its neighbours.
                Text(
                    text = word,
                    style = MaterialTheme.typography.bodyMedium.copy(fontWeight = FontWeight.Bold),
                    modifier = Modifier
                        .padding(start = 12.dp, top = 2.dp)
                        .scale(scaleFactor.value),
                    color = colorResource(R.color.textColor),
                )
            }
            // Inverted: the button is enabled only while isLoading is false.
            val enabled: Boolean = !isLoading.value
            // Button styling: a white container with the theme text colour, 8 dp rounded corners,
            // and elevation rising from 4 to 6 dp when pressed.
            val buttonShape: RoundedCornerShape = RoundedCornerShape(8.dp)
            val buttonColors: ButtonColors =
                ButtonDefaults.buttonColors(
                    containerColor = Color.White,
                    contentColor = colorResource(R.color.textColor),
                )
            val buttonElevation: ButtonElevation =
                ButtonDefaults.buttonElevation(
                    defaultElevation = 4.dp,
                    pressedElevation = 6.dp,
                )
            // With a 40 dp button, 10 dp padding on each side leaves a 20 by 20 dp area for the
            // speak button content.
            val buttonContentPadding: PaddingValues = PaddingValues(10.dp)
            // remember keys the click handler on the values it captures, so a new handler is built
            // only when one of them changes between recompositions.
            Button(
                onClick = remember(scope, context, googleTts, word, androidTts) {
                    // Builds the click handler that starts speech in scope and reports
                    // progress through speakScale.
                    TextToSpeechLaunchAction(
                        scope,
                        context,
                        googleTts,
                        word,
                        androidTts,
                        speakScale,
                    )
                },
                modifier = Modifier.size(40.dp),
                enabled = enabled,
                shape = buttonShape,
                colors = buttonColors,
                elevation = buttonElevation,
                contentPadding = buttonContentPadding,
                content = WordDetailSheetSingletons.speakButtonContent,
            )
        }
        // The divider sits outside the row and spans the item's full width below it.
        Divider()
    }
}
