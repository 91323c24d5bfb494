/*
 * Re-invokes one of two text-plus-click composables with a captured label, handler and changed
 * mask. Kind 0 calls selectTopicButton; any other value calls textActionRow.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableTextLambda implements Function2 {
    public final int kind;
    public final String text;
    public final Function0 onClick;
    public final int flags;

    /**
     * Takes flags and kind first, unlike the field order, so callers must pass the mask before the
     * kind selector and then the text and handler.
     */
    public ComposableTextLambda(int flags, int kind, String text, Function0 onClick) {
        this.kind = kind;
        this.text = text;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both branches unbox changedArg only to drop it, and they force the call by ORing the
        // lowest bit into the captured flags.
        switch (this.kind) {
            case 0:
                int topicButtonFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ButtonsKt.selectTopicButton(this.text, this.onClick, composer, topicButtonFlags);
                return Unit.INSTANCE;
            default:
                int textRowFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                screens.FormScreens.textActionRow(this.text, this.onClick, composer, textRowFlags);
                return Unit.INSTANCE;
        }
    }
}
