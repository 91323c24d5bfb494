/*
 * Lays out the subscription offer screen as one scrolling lazy column. The column holds a close
 * button that calls onBack, the features and caption blocks, one SubscriptionOptionItem per option
 * that passes purchase clicks to onPurchaseClick, and a footer built from the view model.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.melnolin.mesogjuhet.Data.model.SubscriptionOption
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionOptionItem

/**
 * The offer list: a close button, the title with the features, the caption, one card per
 * product and the footer.
 */
@Composable
fun SubscriptionContent(
    subscriptions: List<SubscriptionOption>,
    onPurchaseClick: (String) -> Unit,
    viewModel: SubscriptionViewModel,
    onBack: () -> Unit
) {
    LazyColumn(modifier = Modifier.fillMaxSize()) {
        item {
            IconButton(onClick = onBack) {
                // A null contentDescription leaves this close button without a label for screen
                // readers.
                Icon(Icons.Filled.Close, contentDescription = null)
            }
        }
        item { SubscriptionFeaturesItem.apply { invoke() } }
        item { SubscriptionCaption.apply { invoke() } }
        // The option items take no key, so each card is identified by its position in the list.
        items(subscriptions) { option -> SubscriptionOptionItem(option, onPurchaseClick) }
        item { SubscriptionFooter(viewModel) }
    }
}
