/*
 * Bundles five unrelated click actions into one Function0, where kind picks how target and
 * callback are cast and used. Kind 0 resets a float state to zero and then runs a callback, and 1
 * shows an interstitial ad before continuing. Kind 2 opens the saved items page for an activity, 3
 * shows an ad and then starts an intent, and any other value hands a subscription product id to a
 * Function1.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import androidx.compose.runtime.MutableState;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.OpenAI_Features.WordDetail.viewModel.WordDetailViewModel;
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionOptionItemKt;

public final class MultiActionLambda implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final int kind;
    public final Object target;
    public final Object callback;

    public MultiActionLambda(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final kotlin.Unit invoke() {
        switch (this.kind) {
            // The state is zeroed before the callback runs, so the callback already sees 0.0f.
            case 0:
                ((MutableState) this.target).setValue(Float.valueOf(0.0f));
                ((kotlin.jvm.functions.Function0) this.callback).invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                InterstitialAdManager interstitialAdManager = (InterstitialAdManager) this.target;
                kotlin.jvm.functions.Function0 next = (kotlin.jvm.functions.Function0) this.callback;
                // Show the ad first when one is ready, otherwise continue directly.
                if (interstitialAdManager != null && interstitialAdManager.isReadyToShow()) {
                    // On this path next is handed to the manager rather than called here, so
                    // whether the flow continues depends on the manager invoking it.
                    interstitialAdManager.showAdIfAvailable(next);
                    return kotlin.Unit.INSTANCE;
                }
                next.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                ((WordDetailViewModel) this.target).openSavedItemsPage((Activity) this.callback);
                return kotlin.Unit.INSTANCE;
            case 3:
                ((InterstitialAdManager) this.target).showAdThenStartIntent((Intent) this.callback);
                return kotlin.Unit.INSTANCE;
            default:
                // The Function1 result is cast to Unit, so a target that returns anything else
                // throws ClassCastException.
                return (kotlin.Unit) ((kotlin.jvm.functions.Function1) this.target).invoke(((SubscriptionOption) this.callback).getProductId());
        }
    }
}
