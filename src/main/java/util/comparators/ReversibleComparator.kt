/*
 * Orders comparable values ascending or descending by swapping the operands of compareTo, and
 * keeps two shared instances so that reversing either one returns the other.
 */
package util.comparators

import java.util.Comparator

/** Compares in natural order when mode is 0, in reverse order otherwise. See [reversed] */
class ReversibleComparator : Comparator<Comparable<Any>> {

    @JvmField
    val mode : Int

    constructor(mode: Int) {
        this.mode = mode;
    }

    override fun compare(a: Comparable<Any>, b : Comparable<Any>): Int = when(this.mode) {
        0 -> a.compareTo(b)
        else -> b.compareTo(a)
    }

    /**
     * Any nonzero mode counts as descending, so reversing a comparator built with mode 5 returns
     * the shared ascending instance.
     */
    override fun reversed(): Comparator<Comparable<Any>>
            = when(this.mode) { 0 -> ReversibleComparator.descending else -> ReversibleComparator.ascending }

    companion object {
        @JvmField
        val ascending = ReversibleComparator(0);
        @JvmField
        val descending = ReversibleComparator(1);
    }
}
