package unnamed;

import androidx.lifecycle.ViewModelKt;

import com.melnolin.mesogjuhet.InterstitialAdManager;
import com.melnolin.mesogjuhet.Popup.TranslatedActivityPopup;
import com.melnolin.mesogjuhet.Translator.TranslatorLevel;

public final class DispatchCallback implements m3.a_2 {
    public final int kind;
    public final Object target;

    /**
     * The target's type must match kind: 0 a SubscriptionViewModel, 1 androidx.activity.p_2, 2 to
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
                // Launched in the view model's scope and not awaited; it is cancelled only when
                // the view model is cleared.
                w3.C_2.x(ViewModelKt.getViewModelScope(viewModel), null, null, new PurchaseSyncCoroutine(viewModel, null), 3);
                return Z2.p_2.a;
            case 1:
                ((androidx.activity.p_2) this.target).reportFullyDrawn();
                // Kind 1 returns null, unlike the others.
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
