// Stand-in for Compose UI key-change bookkeeping (p1.*) named by DispatchLambda; called members only.
package p1

interface c_2 {
    var f: Boolean
    val b: h0.e_2<*>
    val c: h0.e_2<*>
    val d: h0.e_2<*>
    val e: h0.e_2<*>

    companion object {
        fun b(node: q1.c_2, key: e_2, changed: MutableSet<q1.c_2>) { throw UnsupportedOperationException("stand-in") }
    }
}

interface e_2
