package unnamed;

import androidx.compose.runtime.MutableState;

public final class OffsetClampUpdater implements m3.c_2 {
    public final MutableState offset;
    public final float range;

    public OffsetClampUpdater(MutableState mutableState, float f) {
        this.offset = mutableState;
        this.range = f;
    }

    @Override
    public final Object invoke(Object obj) {
        float floatValue = (Float) obj;
        MutableState mutableState = this.offset;
        // Adds the delta to the current offset and passes the sum to E1.f_2.m with -range and 0 as
        // its other arguments.
        mutableState.setValue(E1.f_2.m(
                ((Number) mutableState.getValue()).floatValue() + floatValue,
                -this.range,
                0.0f));
        return Z2.p_2.a;
    }
}
