package sequences;

import a3.A_2;

import java.util.Iterator;

/**
 * Shared empty instance; take and drop ignore n and return that same instance.
 */
public final class EmptySequence implements Traversable, LimitableSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Iterator iterator() {
        return A_2.c;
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
