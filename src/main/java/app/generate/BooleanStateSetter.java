package app.generate;

import base.UnitResult;

import androidx.compose.runtime.MutableState;

import functions.ComposableFunction0;

/**
 * Each instance writes one fixed Boolean into the shared state, chosen by mode, so one class
 * serves several click handlers.
 */
public final class BooleanStateSetter implements ComposableFunction0 {
    public final int mode;
    public final MutableState state;

    public BooleanStateSetter(MutableState mutableState, int i) {
        this.mode = i;
        this.state = mutableState;
    }

    // Modes 0-2 clear the state, every other mode sets it.
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 1:
                this.state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return UnitResult.INSTANCE;
            case 3:
                this.state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
            // Any mode outside 0 to 4, including negatives, falls here and sets the state to true.
            default:
                this.state.setValue(Boolean.TRUE);
                return UnitResult.INSTANCE;
        }
    }
}
