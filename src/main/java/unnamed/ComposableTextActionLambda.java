/*
 * Re-invokes selectLevelButton with a captured label, click handler, modifier and changed mask.
 * The call is forced by ORing the lowest bit into the mask before updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextActionLambda implements Function2 {
    public final String text;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ComposableTextActionLambda(String text, Function0 onClick, Modifier modifier, int flags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is only cast and then dropped. A stored flags of 0 reaches updateChangedFlags
        // as 1, and 6 reaches it as 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ButtonsKt.selectLevelButton(this.text, this.onClick, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
