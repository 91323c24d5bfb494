/*
 * Draws the bottom of the subscription screen as a centred column: a notice, a row with two
 * underlined legal links split by a bar, and an underlined restore link. Each legal link sends a
 * fixed address to openUrl with the screen's context. The restore link calls the view model's
 * restorePurchases, so this composable holds no state of its own.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import com.melnolin.mesogjuhet.R

@Composable
fun SubscriptionFooter(viewModel: SubscriptionViewModel) {
    // This is read here because composition locals can only be read during composition. The click
    // lambdas run later, outside composition, so they use this captured value.
    val context = LocalContext.current

    // This caption style is shared by the notice and all three links. Each link copies it with
    // underline added, so a change here alters them all.
    val textStyle = MaterialTheme.typography.caption

    // spacedBy puts 4dp between each child: notice, link row, restore link and the closing spacer.
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
            text = stringResource(R.string.notice_gift_card_one_time_purchase),
            textAlign = TextAlign.Center,
            style = textStyle,
            color = colorResource(R.color.gray_800)
        )
        Row(
            Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // This spacer and the one at the row's end take equal weight and split the free width.
            // That centres the links even though the arrangement is Start.
            Spacer(Modifier.weight(1f))
            Text(
                text = stringResource(R.string.terms_of_service),
                color = colorResource(R.color.orange_600),
                style = textStyle.copy(
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.clickable(
                    onClick = { "https://docs.example/privacy/terms".openUrl(context) }
                )
            )
            Spacer(Modifier.width(8.dp))
            // The bar sets no style, so it takes the surrounding default text style instead of the
            // caption one. It also has no click handler.
            Text(
                text = "|",
                color = colorResource(R.color.orange_600),
            )
            // Together with the spacer before the bar, this gives 8dp on each side of it.
            Spacer(Modifier.width(8.dp))
            Text(
                text = stringResource(R.string.privacy_policy),
                color = colorResource(R.color.orange_600),
                style = textStyle.copy(
                    textDecoration = TextDecoration.Underline
                ),
                modifier = Modifier.clickable(
                    onClick = { "https://docs.example/privacy/policy".openUrl(context) }
                )
            )
            Spacer(Modifier.weight(1f))
        }
        Text(
            text = stringResource(R.string.restore_purchases),
            color = colorResource(R.color.orange_600),
            style = textStyle.copy(
                textDecoration = TextDecoration.Underline
            ),
            modifier = Modifier.clickable(
                onClick = { viewModel.restorePurchases() }
            )
        )
        // The column's 4dp spacing comes before this spacer, so the restore link ends up 28dp
        // above whatever follows.
        Spacer(Modifier.height(24.dp))
    }
}
