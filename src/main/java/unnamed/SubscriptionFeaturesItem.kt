package unnamed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionFeatures

/**
 * Stateless singleton item holding the subscription title and feature list.
 */
object SubscriptionFeaturesItem : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        itemScope: LazyItemScope,
        composer: Composer,
        changed: Int,
    ) {
        // Skip when the inputs are unchanged and the composer allows skipping
        if ((changed and 17) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(360649430, changed, -1, "ComposableSingletons\$SubscriptionContentKt.lambda-1.<anonymous> (SubscriptionContent.kt:45)")
            }
            // Title is emitted before the features so it appears above them in the list.
            SubscriptionTitle()
            SubscriptionFeatures()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
