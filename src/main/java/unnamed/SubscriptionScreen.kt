/*
 * Shows the subscription flow. A centred red spinner stays up while loading or while the list is
 * empty. After that, an active subscription leads to the premium screen, and otherwise the options
 * list appears, where a selection goes to the view model together with the host activity. The
 * loading flag is local state passed to the view model's observer, and the subscriptions are
 * collected from its state flow.
 */
package unnamed

import android.app.Activity
import android.content.ContextWrapper
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.melnolin.mesogjuhet.R
import com.melnolin.mesogjuhet.Subscription.ViewModel.BillingViewModelFactory
import com.melnolin.mesogjuhet.Subscription.ui.compose.PremiumContentScreen
import kotlinx.coroutines.MainScope

@Composable
fun SubscriptionScreen(
    viewModel: SubscriptionViewModel = viewModel(factory = BillingViewModelFactory(LocalContext.current)),
    onBack: () -> Unit
) {
    // Inside the sheet's own window the context only wraps the activity.
    val activity = generateSequence(LocalContext.current) { (it as? ContextWrapper)?.baseContext }.filterIsInstance<Activity>().first()
    val isLoading = remember { mutableStateOf(true) }

    // Keyed on Unit, so the observer starts once when the screen enters composition rather than on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.observeSubscriptions(MainScope(), isLoading)
    }

    val subscriptions = viewModel.subscriptionState.collectAsState().value

    if (isLoading.value) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(id = R.color.red))
        }
        return
    }

    // An empty list shows the same spinner, so the screen keeps waiting even after loading ends
    // with no results.
    if (subscriptions.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator(color = colorResource(id = R.color.red))
        }
        return
    }

    // Check if user has an active subscription
    val activeSubscription = subscriptions.find { it.isActive }

    // The first active subscription found decides which premium view is shown.
    if (activeSubscription != null) {
        PremiumContentScreen(activeSubscription)
    } else {
        SubscriptionContent(subscriptions, { option -> viewModel.selectProduct(option, activity) }, viewModel, onBack)
    }
}
