/*
 * Draws a navigation IconButton for a top bar as a composable lambda. Kind selects one of two call
 * sites that differ only in their trace key and label. Both branches follow the same order: decide
 * whether to skip, open a trace section if tracing is on, emit the button with the captured click
 * handler, then close the trace.
 */
package unnamed;

import androidx.compose.material.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TopBarIconLambda implements Function2 {
    public final int kind;
    public final Function0 onClick;

    public TopBarIconLambda(int kind, Function0 onClick) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // The body is skipped only when the low two bits of changed equal 2 and the
                // composer is skipping. For example, changed 6 gives 6 & 3 = 2 and can skip, while
                // changed 1 gives 1 and always runs.
                if ((changed & 3) != 2 || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(717875973, changed, -1, "DetailTopBar.<anonymous> (TopNavigationBar.kt:128)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, TopNavigationBarKt.getNavigationIcon(), composer, 24576, 14);
                    // The end is guarded by the same check as the start, which keeps every
                    // traceEventStart paired with a traceEventEnd.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Skipping jumps to the end of the group, so the button from the last
                    // composition is kept.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int changed2 = ((Number) changedArg).intValue();
                if ((changed2 & 3) != 2 || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2100199009, changed2, -1, "TopNavigationBar.<anonymous> (TopNavigationBar.kt:47)");
                    }
                    IconButtonKt.IconButton(this.onClick, null, false, null, TopNavigationBarKt.getNavigationIcon(), composer2, 24576, 14);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
