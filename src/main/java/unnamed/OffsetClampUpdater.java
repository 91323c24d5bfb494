/*
 * Function1 that shifts a float offset held in MutableState by each delta it receives and keeps
 * the result between -range and 0.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

public final class OffsetClampUpdater implements Function1<Float, Unit> {
    public final MutableState offset;
    public final float range;

    public OffsetClampUpdater(MutableState offset, float range) {
        this.offset = offset;
        this.range = range;
    }

    @Override
    public final Unit invoke(Float delta) {
        // With range 200, -150 plus -80 becomes -200 and -20 plus 50 becomes 0; a negative range
        // makes coerceIn throw IllegalArgumentException.
        MutableState offset = this.offset;
        // Adds the delta to the current offset and clamps the sum to [-range, 0].
        offset.setValue(RangesKt.coerceIn(
                ((Number) offset.getValue()).floatValue() + delta,
                -this.range,
                0.0f));
        return Unit.INSTANCE;
    }
}
