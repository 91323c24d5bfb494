/*
 * Restart callback that replays one of two subscription composables with arguments held at
 * construction. option and handler are typed loosely so one class can carry either a view model
 * with a Function0 or an option with a Function1. invoke casts them back according to kind.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Data.model.SubscriptionOption;
import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionOptionItemKt;

public final class SubscriptionOptionRenderer implements Function2 {
    public final int kind;
    public final Object option;
    public final Function handler;
    public final int changed;

    /**
     * Kind 0 expects a SubscriptionViewModel and a Function0 handler; other kinds expect a
     * SubscriptionOption and a Function1, or the casts fail.
     */
    public SubscriptionOptionRenderer(Object option, Function handler, int changed, int kind) {
        super();
        this.kind = kind;
        this.option = option;
        this.handler = handler;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        // The second argument is cast to Integer, so any other type throws ClassCastException.
        Integer integer = (Integer)changedArg;
        switch (this.kind) {
            case 0:
                integer.intValue();
                // Both branches restart with the low bit set on the saved mask.
                SubscriptionScreenKt.SubscriptionScreen((SubscriptionViewModel)this.option, (Function0)this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            default:
                integer.intValue();
                SubscriptionOptionItemKt.SubscriptionOptionItem((SubscriptionOption)this.option, (Function1)this.handler, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
