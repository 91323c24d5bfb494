/*
 * Renders the subscription title followed by the subscription feature list as one lazy-list item.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionFeatures

object SubscriptionFeaturesItem {
    @Composable
    operator fun LazyItemScope.invoke() {
        SubscriptionTitle()
        SubscriptionFeatures()
    }
}
