// Stand-in for Compose graphics internals (y0.*) named by DispatchLambda; called members only.
package y0

interface q_2

interface r_2 {
    val c: Any?
}

interface t0_2 {
    val m: Shaper
    val o: Any?
    val p: Any?
    val q: Any?
    var r: Any?
}

/** Type of t0_2.m (unnamed by the caller). */
interface Shaper {
    fun c(o: Any?, q: Any?, p: Any?): Any?
}
