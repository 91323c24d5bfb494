package sequences;

import kotlin.ranges.RangesKt;

/**
 * Adds no members; it only gives RangesKt a named abstract subtype.
 */
public abstract class TransformBase extends RangesKt {
}
