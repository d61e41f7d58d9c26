// Stand-in for the Kotlin library's drop/take sequence (sequences.CountedSequence) named by SequenceIterator; called members only.
package sequences

interface CountedSequence {
    val source: Sequence<Any?>
    val count: Int
}
