// Stand-in for Compose focus internals (w0.*) named by DispatchLambda; called members only.
package w0

object g_2 {
    val i: Int get() = throw UnsupportedOperationException("stand-in")
}

interface p_2 {
    fun h0(): FocusInfo
}

/** What p_2.h0 returns (unnamed by the caller). */
interface FocusInfo {
    val a: Boolean
}

object c_2 {
    fun C(target: p_2, kind: Int): Boolean? = throw UnsupportedOperationException("stand-in")
    fun j(target: p_2, kind: Int, direction: Int): Boolean = throw UnsupportedOperationException("stand-in")
}
