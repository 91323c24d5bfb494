/*
 * Wraps an iterator taken from a CountedSequence's source and trims it by the sequence's count, in
 * one of two modes fixed by the constructor used. Elements are pulled from the source lazily, only
 * when hasNext or next is called, and remove always throws UnsupportedOperationException.
 */
package sequences;

import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.markers.KMappedMarker;

public final class LimitingIterator implements Iterator, KMappedMarker {
    // 0 skips the first elements, 1 yields at most that many
    public final int kind;
    public final Iterator iterator;
    public int remaining;

    public LimitingIterator(CountedSequence sequence) {
        super();
        kind = 0;
        iterator = sequence.source.iterator();
        remaining = sequence.count;
    }

    public LimitingIterator(CountedSequence sequence, byte arbitraryParam) {
        super();
        this.kind = 1;
        remaining = sequence.count;
        iterator = sequence.source.iterator();
    }

    @Override
    public final void remove() {
        switch (kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    @Override
    public final boolean hasNext() {
        switch (kind) {
            case 0:
                // Skipping happens once, on the first hasNext or next, since remaining then stays
                // at 0: with count 2 over a, b, c, the first call consumes a and b, and c is
                // yielded.
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    --remaining;
                }
                return iterator.hasNext();
            default:
                // remaining changes only in next, so repeated hasNext calls give the same answer.
                return remaining > 0 && iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (kind) {
            case 0:
                while (remaining > 0 && iterator.hasNext()) {
                    iterator.next();
                    --remaining;
                }
                return iterator.next();
            default:
                int remaining = this.remaining;
                // Once the count is used up this throws even if the source has more; a source
                // shorter than the count makes the underlying next call fail instead.
                if (remaining == 0) {
                    throw new NoSuchElementException();
                } else {
                    this.remaining = remaining - 1;
                    return iterator.next();
                }
        }
    }
}
