package unnamed;

import androidx.lifecycle.ViewModel;

import com.melnolin.mesogjuhet.Subscription.BillingHelper;

/**
 * Exposes the billing helper's subscription state for the UI to observe.
 */
public final class SubscriptionViewModel extends ViewModel {
    public final BillingHelper billingHelper;
    public final flows.ObservableState subscriptionState;

    public SubscriptionViewModel(BillingHelper billingHelper) {
        this.billingHelper = billingHelper;
        // The state is read once here, so the view model follows whichever state object the helper
        // returned at construction.
        this.subscriptionState = billingHelper.getSubscriptionState();
    }
}
