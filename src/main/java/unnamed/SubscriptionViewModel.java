/*
 * Exposes subscription options and purchase actions to the UI by delegating to a BillingHelper.
 * Syncing and restoring purchases run as coroutines, and both end in queryActivePurchases. Buying
 * a product goes straight to the helper's billing flow.
 */
package unnamed;

import android.app.Activity;

import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.Subscription.BillingHelper;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.StateFlow;

public final class SubscriptionViewModel extends ViewModel {
    public final BillingHelper billingHelper;
    /**
     * Read once from the helper in the constructor, so it holds whatever flow the helper returned
     * at that time.
     */
    public final StateFlow<List<SubscriptionOption>> subscriptionState;

    public SubscriptionViewModel(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
        this.subscriptionState = billingHelper.getSubscriptionState();
    }

    /**
     * Brings the purchases up to date in the given scope; the screen leaves its loading state at
     * once and shows its spinner until the products are listed.
     */
    public final void observeSubscriptions(CoroutineScope lifecycleScope, MutableState<Boolean> isLoading) {
        BuildersKt.launch(lifecycleScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncCoroutine(this, null));
        isLoading.setValue(false);
    }

    public final void selectProduct(String productId, Activity activity) {
        // The helper takes the activity first and the product id second, the reverse of this
        // method's parameter order.
        billingHelper.launchBillingFlow(activity, productId);
    }

    public final void restorePurchases() {
        // Launched in viewModelScope, unlike observeSubscriptions, which launches in the scope its
        // caller passes.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseRestoreCoroutine(this, null));
    }
}
