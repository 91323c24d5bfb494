/*
 * Sequence that also offers take and drop, each returning another Traversable for a count.
 */
package sequences;

public interface LimitableSequence extends Traversable {

    Traversable take(int n);

    Traversable drop(int n);
}
