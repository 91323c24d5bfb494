package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Recomposition entry for the form screen, carrying every captured argument so the restart redraws
 * it with the same values.
 */
public final class ComposableFormLambda implements functions.BiStringCallback {
    public final String title;
    public final String subtitle;
    public final boolean selected;
    public final functions.ComposableFunction0 leadingAction;
    public final functions.ComposableFunction0 primaryAction;
    public final boolean enabled;
    public final functions.ComposableFunction0 secondaryAction;
    public final functions.ComposableFunction0 thirdAction;
    public final functions.ComposableFunction0 fourthAction;
    public final functions.ComposableFunction0 fifthAction;
    public final functions.ComposableFunction0 sixthAction;
    public final functions.ComposableFunction0 seventhAction;
    public final functions.ComposableFunction0 eighthAction;
    public final functions.ComposableFunction0 ninthAction;
    public final functions.ComposableFunction0 tenthAction;
    public final int flags;
    public final int extraFlags;

    public ComposableFormLambda(String title, String subtitle, boolean selected, functions.ComposableFunction0 leadingAction, functions.ComposableFunction0 primaryAction, boolean enabled, functions.ComposableFunction0 secondaryAction, functions.ComposableFunction0 thirdAction, functions.ComposableFunction0 fourthAction, functions.ComposableFunction0 fifthAction, functions.ComposableFunction0 sixthAction, functions.ComposableFunction0 seventhAction, functions.ComposableFunction0 eighthAction, functions.ComposableFunction0 ninthAction, functions.ComposableFunction0 tenthAction, int flags, int extraFlags) {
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
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Only the first flag word gets bit 1 set to force recomposition.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The second flag word is refreshed without that bit.
        int updatedExtraFlags = RecomposeScopeImplKt.updateChangedFlags(this.extraFlags);
        // The argument order must match formContent exactly; many parameters share the same type,
        // so a swap would still compile but wire handlers to the wrong controls.
        screens.FormScreens.formContent(this.title, this.subtitle, this.selected, this.leadingAction, this.primaryAction, this.enabled, this.secondaryAction, this.thirdAction, this.fourthAction, this.fifthAction, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, this.tenthAction, composer, updatedFlags, updatedExtraFlags);
        return core.UnitResult.INSTANCE;
    }
}
