package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

/**
 * Recomposition entry for the level selection button with its text and click handler.
 */
public final class ComposableTextActionLambda implements functions.BiStringCallback {
    public final String text;
    public final functions.ComposableFunction0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ComposableTextActionLambda(String text, functions.ComposableFunction0 onClick, Modifier modifier, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is set so the button is redrawn rather than skipped.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        functions.ComposableFunction0 composableFunction0 = this.onClick;
        Modifier modifier = this.modifier;
        ButtonsKt.selectLevelButton(this.text, composableFunction0, modifier, composer, updatedFlags);
        return core.UnitResult.INSTANCE;
    }
}
