/*
 * Builds the RowScope content lambda for a button, choosing between a spinner and a label from the
 * loading flag. The caller switches states by rebuilding the lambda with new arguments, since
 * nothing is kept between calls.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnolin.mesogjuhet.R

// Button content: a small spinner while loading, otherwise the button label
fun GenerateButtonContent(text: String, loading: Boolean): @Composable RowScope.() -> Unit = {
        if (loading) {
            // Full width with centered alignment puts the 20dp spinner in the middle of the row
            // rather than at the row's start.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp), color = colorResource(id = R.color.accent_material_light), strokeWidth = 2.dp
                )
            }
        } else {
            // maxLines = 1 with softWrap off keeps the label on a single line, so a label wider
            // than the button is cut with an ellipsis instead of wrapping.
            Text(
                modifier = Modifier.fillMaxWidth().padding(4.dp), text = text, color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
            )
        }

}
