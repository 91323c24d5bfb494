/*
 * Read-only iterator over a PredicateSequence's source that computes one element ahead: hasNext
 * works out and caches the next element, and next hands the cached element over and resets the
 * cache. state is -1 when nothing is computed yet, 1 when an element waits in nextItem and 0 when
 * finished. The compute methods run only at -1, so once state reaches 0 iteration is over for
 * good.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class PredicateIterator implements Iterator, KMappedMarker {
    // 0 yields items the predicate rejects, 1 yields matching items until the first miss
    public final int mode;
    public final Traversable source;
    public final Iterator iterator;
    public int state;
    public Object nextItem;

    public PredicateIterator(PredicateSequence sequence) {
        super();
        mode = 0;
        source = sequence;
        iterator = ((Traversable)sequence.source).iterator();
        state = -1;
    }

    public PredicateIterator(PredicateSequence sequence, byte arbitraryParam) {
        super();
        mode = 1;
        source = sequence;
        iterator = ((Traversable)sequence.source).iterator();
        state = -1;
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    /**
     * Scans past every element the predicate accepts and parks the first one it rejects; with x <
     * 3 over 1, 5, 2, 7, successive calls yield 5 and then 7, then state 0.
     */
    public void computeNextWhile() {
        while (iterator.hasNext()) {
            Object item = iterator.next();
            // The predicate's result is cast to Boolean, so any other type throws
            // ClassCastException and a null result throws NullPointerException on unboxing.
            if (!((Boolean)((PredicateSequence)source).predicate.invoke(item))) {
                nextItem = item;
                state = 1;
                return;
            }
        }
        state = 0;
    }

    /**
     * Reads at most one element per call: with x < 3 over 1, 2, 5, 1, it yields 1 and 2, then sets
     * state to 0 at 5, so the trailing 1 is never reached.
     */
    public void computeNextMatching() {
        if (iterator.hasNext()) {
            Object item = iterator.next();
            if ((Boolean)((PredicateSequence)source).predicate.invoke(item)) {
                state = 1;
                nextItem = item;
                return;
            }
        }
        state = 0;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                if (state == -1) {
                    computeNextWhile();
                }
                return state == 1;
            default:
                if (state == -1) {
                    computeNextMatching();
                }
                return state == 1;
        }
    }

    @Override
    public final Object next() {
        switch (mode) {
            case 0:
                if (state == -1) {
                    computeNextWhile();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object result = nextItem;
                // Clearing nextItem drops this iterator's reference to an element already handed
                // out.
                nextItem = null;
                state = -1;
                return result;
            default:
                if (state == -1) {
                    computeNextMatching();
                }
                if (state == 0) {
                    throw new NoSuchElementException();
                }
                Object res = nextItem;
                nextItem = null;
                state = -1;
                return res;
        }
    }
}
