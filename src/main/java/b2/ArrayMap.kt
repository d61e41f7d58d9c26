/*
 * Stores key-value pairs in two parallel arrays. hashes keeps each key's hash in ascending order,
 * and array interleaves keys and values, so entry i sits at slots 2i and 2i+1. Lookups
 * binary-search hashes, then compare keys among entries with equal hashes. The null key has its
 * own search at hash 0. Equality, hashing and rendering walk the first size entries, so hashes,
 * array and size must stay in step.
 */
package b2

class ArrayMap : Any() {

    @JvmField
    var hashes: IntArray? = null

    @JvmField
    var array: Array<Any?>? = null

    @JvmField
    var size: Int = 0

    /**
     * Binary search over the sorted hashes, then a linear probe among equal hashes for [key].
     * Returns the complement of the insertion point when the key is absent.
     */
    fun indexOf(hash: Int, key: Any?): Int {
        val n = this.size
        if (n == 0) {
            return -1
        }
        val hashes = this.hashes!!
        var high = n - 1
        var low = 0
        var index: Int
        while (true) {
            if (low > high) {
                index = low.inv()
                break
            }
            // ushr halves the sum as unsigned, so a sum past Int.MAX_VALUE still gives the true
            // midpoint. Example: for hashes [2, 5, 9] and hash 7, mid 1 holds 5 < 7 so low becomes
            // 2, mid 2 holds 9 > 7 so high becomes 1, and the loop returns inv(2) = -3.
            index = low + high ushr 1
            val midHash = hashes[index]
            if (midHash < hash) {
                low = index + 1
            } else {
                if (midHash <= hash) {
                    break
                }
                high = index - 1
            }
        }
        // A negative index means no equal hash exists and is already the encoded insertion point;
        // a hit may land anywhere inside a run of equal hashes.
        if (index < 0 || key == this.array!![index shl 1]) {
            return index
        }
        // Colliding keys share a hash, so scan right and then left through the run. Example:
        // hashes [2, 5, 5, 9] with an absent key of hash 5 hits index 1, checks index 2, stops at
        // 9, finds nothing leftward, and returns inv(3) = -4, placing a new entry after the run.
        var end = index + 1
        while (end < n && this.hashes!![end] == hash) {
            if (key == this.array!![end shl 1]) {
                return end
            }
            end++
        }
        index--
        while (index >= 0 && this.hashes!![index] == hash) {
            if (key == this.array!![index shl 1]) {
                return index
            }
            index--
        }
        return end.inv()
    }

    /** Same search as [indexOf] for the null key, whose hash is 0. */
    fun indexOfNull(): Int {
        val n = this.size
        if (n == 0) {
            return -1
        }
        val hashes = this.hashes!!
        var high = n - 1
        var low = 0
        var index: Int
        while (true) {
            if (low > high) {
                index = low.inv()
                break
            }
            index = low + high ushr 1
            val midHash = hashes[index]
            if (midHash < 0) {
                low = index + 1
            } else {
                if (midHash <= 0) {
                    break
                }
                high = index - 1
            }
        }
        // A key with hash 0 need not be null, so a hit is confirmed only by a null key slot.
        if (index < 0 || this.array!![index shl 1] == null) {
            return index
        }
        var end = index + 1
        while (end < n && this.hashes!![end] == 0) {
            if (this.array!![end shl 1] == null) {
                return end
            }
            end++
        }
        index--
        while (index >= 0 && this.hashes!![index] == 0) {
            if (this.array!![index shl 1] == null) {
                return index
            }
            index--
        }
        return end.inv()
    }

    override fun equals(`object`: Any?): Boolean {
        try {
            if (this === `object`) {
                return true
            }
            if (`object` is ArrayMap) {
                val n = this.size
                if (n == `object`.size) {
                    for (i in 0 until n) {
                        val array = this.array!!
                        val keyIndex = i shl 1
                        val key = array[keyIndex]
                        val value = array[keyIndex + 1]
                        val otherIndex = if (key == null) `object`.indexOfNull() else `object`.indexOf(key.hashCode(), key)
                        val otherValue = if (otherIndex >= 0) `object`.array!![(otherIndex shl 1) + 1] else null
                        // A missing key also yields a null otherValue, so a null value matches
                        // only if a second lookup shows the key is present.
                        if (if (value == null) otherValue != null || (if (key == null) `object`.indexOfNull() else `object`.indexOf(key.hashCode(), key)) < 0 else !value.equals(otherValue)) {
                            return false
                        }
                    }
                    return true
                }
            } else if (`object` is Map<*, *> && this.size == `object`.size) {
                val n = this.size
                @Suppress("UNCHECKED_CAST")
                val m = `object` as Map<Any?, Any?>
                for (i in 0 until n) {
                    val array = this.array!!
                    val keyIndex = i shl 1
                    val key = array[keyIndex]
                    val value = array[keyIndex + 1]
                    val otherValue = m[key]
                    if (if (value == null) otherValue != null || !m.containsKey(key) else !value.equals(otherValue)) {
                        return false
                    }
                }
                return true
            }
            return false
        } catch (ignored: NullPointerException) {
            return false
        } catch (ignored: ClassCastException) {
            return false
        }
    }

    override fun hashCode(): Int {
        val hashes = this.hashes
        val array = this.array
        val n = this.size
        // Sums each value's hash XORed with its key's stored hash, so entry order has no effect,
        // and a null value adds 0. The pair's first part walks the value slots 1, 3, 5 and so on.
        // Example: one entry with key hash 5 and value hash 3 gives 6.
        return (0 until n).fold(1 to 0) { (valueIndex, sum), index -> Pair(valueIndex + 2, sum + (array!![valueIndex].hashCode() xor hashes!![index])) }.second
    }

    override fun toString(): String {
        val n = this.size
        if (n <= 0) {
            return "{}"
        }
        val builder = StringBuilder(n * 28)
        builder.append('{')
        val count = this.size
        for (i in 0 until count) {
            if (i > 0) {
                builder.append(", ")
            }
            val keys = this.array!!
            var slot = i shl 1
            val key = keys[slot]
            // A map that holds itself prints a marker instead of recursing into its own toString;
            // output looks like {a=1, b=2}.
            if (key !== this) {
                builder.append(key)
            } else {
                builder.append("(this Map)")
            }
            builder.append('=')
            val values = this.array!!
            slot++
            val value = values[slot]
            if (value !== this) {
                builder.append(value)
            } else {
                builder.append("(this Map)")
            }
        }
        builder.append('}')
        return builder.toString()
    }
}
