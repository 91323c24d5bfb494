/*
 * Re-invokes one of three subscription-related composables from a single captured item, and kind
 * picks both the target and how item is cast. Kind 0 passes item as a Function0 to SaveListButton,
 * 1 passes it as a SubscriptionViewModel to SubscriptionFooter, and any other value passes it as a
 * SubscriptionOption to PremiumContentScreen. Every branch ORs the lowest bit into the captured
 * mask before updateChangedFlags.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.Subscription.ui.compose.PremiumContentScreenKt;

public final class ComposablePremiumLambda implements Function2 {
    public final int kind;
    /**
     * Its runtime type must match what its kind expects. A mismatch is not caught at construction
     * and only fails with ClassCastException when invoke runs.
     */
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
                int saveListFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.SaveListButton((Function0) this.item, composer, saveListFlags);
                return Unit.INSTANCE;
            case 1:
                num.intValue();
                int footerFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SubscriptionFooterKt.SubscriptionFooter((SubscriptionViewModel) this.item, composer, footerFlags);
                return Unit.INSTANCE;
            default:
                num.intValue();
                PremiumContentScreenKt.PremiumContentScreen((SubscriptionOption) this.item, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
