package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class OffsetClampUpdater implements Function1<Float, Unit> {
    public final MutableState offset;
    public final float range;

    public OffsetClampUpdater(MutableState mutableState, float f) {
        this.offset = mutableState;
        this.range = f;
    }

    @Override
    public final Unit invoke(Float obj) {
        float floatValue = (Float) obj;
        MutableState mutableState = this.offset;
        // Adds the delta to the current offset and clamps the sum to [-range, 0].
        mutableState.setValue(RangesKt.coerceIn(
                ((Number) mutableState.getValue()).floatValue() + floatValue,
                -this.range,
                0.0f));
        return Unit.INSTANCE;
    }
}
