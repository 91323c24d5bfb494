package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionOptionItemKt;

public final class SubscriptionOptionRenderer implements m3.e_2 {
    public final int kind;
    public final Object option;
    public final Z2.c_2 handler;
    public final int changed;

    /**
     * Kind 0 expects a SubscriptionViewModel and an m3.a_2 handler; other kinds expect a
     * SubscriptionOption and an m3.c_2, or the casts fail.
     */
    public SubscriptionOptionRenderer(Object option, Z2.c_2 handler, int changed, int kind) {
        super();
        this.kind = kind;
        this.option = option;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kindValue = this.kind;
        Composer composer = (Composer)p1;
        Integer integer = (Integer)p2;
        Object result;
        switch (kindValue) {
            case 0:
                integer.intValue();
                result = Z2.p_2.a;
                // Sets the low bit on the saved mask here; the other branch forwards the raw mask
                // and incoming flags.
                SubscriptionScreenKt.SubscriptionScreen((SubscriptionViewModel)this.option, (m3.a_2)this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return result;
            default:
                int changedFlags = integer.intValue();
                result = SubscriptionOptionItemKt.subscriptionOptionItemBlock((SubscriptionOption)this.option, (m3.c_2)this.handler, this.changed, composer, changedFlags);
                return result;
        }
    }
}
