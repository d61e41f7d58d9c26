// Stand-in for the Kotlin library's collection helpers (utils.CollectionUtils) named by SequenceIterator; called members only.
package utils

object CollectionUtils {
    /**
     * Throws UnsupportedOperationException, unlike Kotlin's helper, which throws
     * ArithmeticException.
     */
    fun throwIndexOverflow() { throw UnsupportedOperationException("stand-in") }
}
