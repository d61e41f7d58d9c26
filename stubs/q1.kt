// Stand-in for Compose UI node internals (q1.*) named by DispatchLambda; called members only.
package q1

object f_2 {
    fun b(stack: h0.e_2<r0.n_2>, node: r0.n_2) { throw UnsupportedOperationException("stand-in") }
    fun f(stack: h0.e_2<r0.n_2>?): r0.n_2? = throw UnsupportedOperationException("stand-in")
    fun m(node: b0.c_2) { throw UnsupportedOperationException("stand-in") }
}

interface n_2 {
    val e: r0.n_2?
}

interface c_2 {
    val isAttached: Boolean
    fun j0()
}

interface d0_2 {
    val A: LayoutDelegate
    val z: NodeChain
    fun p(): Any?
    fun u(): Int
    fun w(): h0.e_2<d0_2>
    fun z()
    fun K()

    companion object {
        fun R(node: d0_2, flag: Boolean, bits: Int) { throw UnsupportedOperationException("stand-in") }
    }
}

/** Type of d0_2.A (unnamed by the caller). */
interface LayoutDelegate {
    val d: Boolean
    val r: Pass
    val s: Pass?
}

/** Type of LayoutDelegate.r and .s (unnamed by the caller). */
interface Pass {
    var j: Int
    var k: Int
    var n: Int
    var u: Boolean
    var x: Boolean
    val v: PassFlags
    fun d0()
}

/** Type of Pass.v (unnamed by the caller). */
interface PassFlags {
    var c: Boolean
}

/** Type of d0_2.z (unnamed by the caller). */
interface NodeChain {
    val e: c_2
}

interface j0_2 {
    val H: PlaceState
    fun n(): Placer
}

/** Type of j0_2.H (unnamed by the caller). */
interface PlaceState {
    val a: d0_2
    var k: Int
}

/** What j0_2.n returns (unnamed by the caller). */
interface Placer {
    fun l0(): PlaceResult
}

/** What Placer.l0 returns (unnamed by the caller). */
interface PlaceResult {
    fun d()
}

interface l0_2 {
    val t: Any?
    fun a(): Receiver
}

/** What l0_2.a returns (unnamed by the caller). */
interface Receiver {
    fun e(value: Any?)
}

object c1_2 {
    val G: y0.t0_2 get() = throw UnsupportedOperationException("stand-in")
}
