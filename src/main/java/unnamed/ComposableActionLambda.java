/*
 * Re-invokes one of two button composables with a captured click handler, modifier and changed
 * mask, and kind decides which: 0 calls addLessonButton and any other value calls
 * iconWordDetailsButton. Each branch ORs the lowest bit (value 1) into the stored mask, which
 * Compose reads as a force flag, then passes it through updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final Modifier modifier;
    public final int flags;

    public ComposableActionLambda(Function0 onClick, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast, so a non-Integer throws ClassCastException. The
        // captured flags are the only mask that reaches the button.
        switch (this.kind) {
            case 0:
                int addLessonFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.addLessonButton(this.onClick, this.modifier, composer, addLessonFlags);
                return Unit.INSTANCE;
            default:
                int iconButtonFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.iconWordDetailsButton(this.onClick, this.modifier, composer, iconButtonFlags);
                return Unit.INSTANCE;
        }
    }
}
