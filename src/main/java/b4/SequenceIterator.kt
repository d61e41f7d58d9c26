/*
 * Serves three iteration modes from one class, chosen by the constructor, with count reused per
 * mode. Mode 0 treats count as the next index. Mode 1 drops count elements on the first hasNext or
 * next call and counts down to zero, so later calls skip nothing. Mode 2 spends count one element
 * at a time and stops when it reaches zero.
 */
package b4

import sequences.CountedSequence
import utils.CollectionUtils

/**
 * Mode 0 pairs each element with its index, mode 1 skips the first [count] elements,
 * mode 2 yields at most [count] elements.
 */
class SequenceIterator private constructor(
    @JvmField val mode: Int,
    @JvmField val iterator: Iterator<Any?>,
    @JvmField var count: Int,
) : Iterator<Any?> {

    constructor(iterator: Iterator<Any?>) : this(0, iterator, 0)

    /**
     * The marker byte only distinguishes this overload from the one below; its value is ignored.
     */
    constructor(sequence: CountedSequence, marker: Byte) : this(2, sequence.source.iterator(), sequence.count)

    constructor(sequence: CountedSequence) : this(1, sequence.source.iterator(), sequence.count)

    override fun hasNext(): Boolean = when (this.mode) {
        0 -> this.iterator.hasNext()
        1 -> {
            while (this.count > 0 && this.iterator.hasNext()) {
                this.iterator.next()
                --this.count
            }
            this.iterator.hasNext()
        }

        else -> this.count > 0 && this.iterator.hasNext()
    }

    override fun next(): Any? = when (this.mode) {
        0 -> {
            val index = this.count++
            if (index < 0) {
                CollectionUtils.throwIndexOverflow()
            }
            IndexedValue(index, this.iterator.next())
        }

        1 -> {
            while (this.count > 0 && this.iterator.hasNext()) {
                this.iterator.next()
                --this.count
            }
            this.iterator.next()
        }

        else -> {
            // A spent budget ends iteration even if the source has more; an exhausted source is
            // left to its own next to report.
            if (this.count == 0) {
                throw NoSuchElementException()
            }
            --this.count
            this.iterator.next()
        }
    }
}
