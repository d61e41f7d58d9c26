// Stand-in for the okio zip-index types (f6.*) named by DispatchLambda's zip reader; called members only.
package f6

import e6.a0

interface i_2 {
    val a_3: ClassLoader
    val b_3: e6.o_2

    companion object {
        val d: a0 get() = throw UnsupportedOperationException("stand-in")
    }
}

class g_2(val a: Long, val b: Long, commentByteCount: Int)

interface j_2 {
    val a: a0
    val h: Long
}

object b_2 {
    fun b(entries: List<j_2>): Map<a0, j_2> = throw UnsupportedOperationException("stand-in")
    fun d(value: Int): String = throw UnsupportedOperationException("stand-in")
    fun e(source: e6.Source): j_2 = throw UnsupportedOperationException("stand-in")
}
