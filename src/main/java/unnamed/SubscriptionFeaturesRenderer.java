/*
 * Restart callback for two subscription composables that take no arguments. It keeps only the kind
 * and the changed mask given at construction, and replays them with the Composer it is called
 * with.
 */
package unnamed;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionFeaturesKt;

public final class SubscriptionFeaturesRenderer implements Function2 {
    public final int kind;
    /**
     * With changed 4, the composable receives updateChangedFlags(5).
     */
    public final int changed;

    /**
     * The argument order is changed first, then kind.
     */
    public SubscriptionFeaturesRenderer(int changed, int kind) {
        super();
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        Integer integer = (Integer)changedArg;
        // Kind 0 draws the title, any other kind the features, each with the low bit set on the
        // saved mask.
        switch (this.kind) {
            case 0:
                integer.intValue();
                SubscriptionTitleKt.SubscriptionTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                SubscriptionFeaturesKt.SubscriptionFeatures(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
