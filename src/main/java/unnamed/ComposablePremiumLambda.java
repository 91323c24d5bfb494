package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.Subscription.ui.compose.PremiumContentScreenKt;

/**
 * Restarts one of three composables; item is a callback, a view model or a subscription option
 * depending on kind.
 */
public final class ComposablePremiumLambda implements functions.BiStringCallback {
    public final int kind;
    public final Object item;
    public final int flags;

    public ComposablePremiumLambda(Object item, int flags, int kind) {
        this.kind = kind;
        this.item = item;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer num = (Integer) changedArg;
        switch (this.kind) {
            case 0:
                num.intValue();
                // Bit 1 forces recomposition.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.saveListButton((functions.ComposableFunction0) this.item, composer, iUpdateChangedFlags);
                return core.UnitResult.INSTANCE;
            case 1:
                num.intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionFooterKt.SubscriptionFooter((SubscriptionViewModel) this.item, composer, iUpdateChangedFlags2);
                return core.UnitResult.INSTANCE;
            default:
                // Here the raw flags and the incoming changed value are passed on untouched, and
                // this callee handles the flag update itself.
                return PremiumContentScreenKt.renderPremiumContentScreen((SubscriptionOption) this.item, this.flags, composer, num.intValue());
        }
    }
}
