package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.melnolin.mesogjuhet.Subscription.ui.compose.SubscriptionFeaturesKt;

public final class SubscriptionFeaturesRenderer implements m3.e_2 {
    public final int kind;
    public final int changed;

    public SubscriptionFeaturesRenderer(int changed, int kind) {
        super();
        this.kind = kind;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kindValue = this.kind;
        Composer composer = (Composer)p1;
        Integer integer = (Integer)p2;
        // Kind 0 draws the title with the low bit set on the saved mask; any other kind forwards
        // the raw mask and incoming flags.
        switch (kindValue) {
            case 0:
                integer.intValue();
                SubscriptionTitleKt.SubscriptionTitle(composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Z2.p_2.a;
            default:
                return SubscriptionFeaturesKt.invokeSubscriptionFeatures(this.changed, composer, integer.intValue());
        }
    }
}
