// Stand-in for Compose layout internals (o1.*) named by DispatchLambda; called members only.
package o1

interface x0_2 {
    fun a(): LayoutState
}

/** What x0_2.a returns (unnamed by the caller). */
interface LayoutState {
    val d: q1.d0_2
    val q: Int
    val i: Map<*, *>
}

interface v_2 {
    var d: Boolean
}
