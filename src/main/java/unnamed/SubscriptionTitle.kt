/*
 * Renders the subscription details heading as bold, centred, full-width h6 text in the app's red
 * colour. Both the text and the colour come from resources, so translations and colour changes are
 * made in the resource files.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.melnolin.mesogjuhet.R

@Composable
fun SubscriptionTitle() {
    Text(
        text = stringResource(id = R.string.title_subscription_details),
        modifier = Modifier.fillMaxWidth(),
        color = colorResource(id = R.color.red),
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}
