/*
 * Shared empty sequence: its iterator yields nothing, and take and drop return the same EMPTY
 * instance for any count, negative included.
 */
package sequences;

import kotlin.collections.EmptyIterator;

import java.util.Iterator;

public final class EmptySequence implements Traversable, LimitableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }

    @Override
    public final Traversable take(int n) {
        return EMPTY;
    }

    @Override
    public final Traversable drop(int n) {
        return EMPTY;
    }
}
