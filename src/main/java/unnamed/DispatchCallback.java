/*
 * Function0 that acts on its target according to kind: kind 0 starts a purchase-sync coroutine,
 * kind 1 reports the activity fully drawn, and kinds 2 to 4 forward to a static lambda body on
 * another class. Any other kind returns the target unchanged. Return values differ by kind: Unit,
 * null, the helper's result or the target.
 */
package unnamed;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelKt;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.Popup.TranslatedActivityPopup;
import com.melnolin.mesogjuhet.Translator.TranslatorLevel;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DispatchCallback implements Function0 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind: 0 a SubscriptionViewModel, 1 ComponentActivity, 2 to
     * 4 their casts; a mismatch throws ClassCastException.
     */
    public DispatchCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                SubscriptionViewModel viewModel = (SubscriptionViewModel) this.target;
                // launch returns at once without waiting for the sync; the coroutine runs in the
                // view model's scope and is cancelled along with that scope.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PurchaseSyncCoroutine(viewModel, null));
                return Unit.INSTANCE;
            case 1:
                ((ComponentActivity) this.target).reportFullyDrawn();
                // Unlike kind 0, this branch returns null rather than Unit.
                return null;
            case 2:
                return InterstitialAdManager.finishActivityAfterAd$lambda$4$lambda$0((InterstitialAdManager) this.target);
            case 3:
                return TranslatedActivityPopup.setupAlwaysTranslateCheckbox$lambda$4$lambda$1$lambda$0((TranslatedActivityPopup) this.target);
            case 4:
                return TranslatorLevel.showLimitReachedDialog$lambda$1$lambda$0$lambda$0((TranslatorLevel) this.target);
            default:
                return this.target;
        }
    }
}
