/*
 * No-argument callback that writes a fixed Boolean into a Compose MutableState, with the mode
 * given at construction deciding which value.
 */
package app.generate;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BooleanStateSetter implements Function0 {
    public final int mode;
    /**
     * setValue is called on every invocation, whatever the state currently holds.
     */
    public final MutableState state;

    public BooleanStateSetter(MutableState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    // Modes 0-2 clear the state, every other mode sets it.
    @Override
    public final Object invoke() {
        // Because the mode never changes, a given instance always writes the same value.
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Negative modes fall through to here as well, so they also set true.
            default:
                this.state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
