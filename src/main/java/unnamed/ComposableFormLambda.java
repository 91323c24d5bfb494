/*
 * Re-invokes formContent with fifteen captured values and two changed masks: two strings, two
 * booleans and eleven click handlers. The constructor stores each value under a field for its
 * role, and invoke passes them back in the same order. Adding or moving a parameter therefore
 * means changing the field list, the constructor and the call together, or arguments land in the
 * wrong slot.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableFormLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final Function0 leadingAction;
    public final Function0 primaryAction;
    public final boolean enabled;
    public final Function0 secondaryAction;
    public final Function0 thirdAction;
    public final Function0 fourthAction;
    public final Function0 fifthAction;
    public final Function0 sixthAction;
    public final Function0 seventhAction;
    public final Function0 eighthAction;
    public final Function0 ninthAction;
    public final Function0 tenthAction;
    /**
     * First changed mask for formContent. It receives the force bit before updateChangedFlags
     * adjusts it.
     */
    public final int flags;
    /**
     * Second changed mask. Compose packs changed state per parameter, so fifteen parameters spill
     * into a second int, and this one gets no force bit.
     */
    public final int extraFlags;

    public ComposableFormLambda(String title, String subtitle, boolean selected, Function0 leadingAction, Function0 primaryAction, boolean enabled, Function0 secondaryAction, Function0 thirdAction, Function0 fourthAction, Function0 fifthAction, Function0 sixthAction, Function0 seventhAction, Function0 eighthAction, Function0 ninthAction, Function0 tenthAction, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.selected = selected;
        this.leadingAction = leadingAction;
        this.primaryAction = primaryAction;
        this.enabled = enabled;
        this.secondaryAction = secondaryAction;
        this.thirdAction = thirdAction;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
        this.tenthAction = tenthAction;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming changed value is only unboxed and then dropped; the two captured masks
        // stand in for it.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first mask has the lowest bit ORed in. For example, flags 6 becomes 7 before
        // updateChangedFlags, while extraFlags goes through updateChangedFlags without the OR.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        screens.FormScreens.formContent(this.title, this.subtitle, this.selected, this.leadingAction, this.primaryAction, this.enabled, this.secondaryAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, this.tenthAction, composer, updatedFlags, updatedExtraFlags);
        return Unit.INSTANCE;
    }
}
