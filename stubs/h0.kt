// Stand-in for Compose runtime vectors (h0.*) named by DispatchLambda and n0.a0; called members only.
package h0

class e_2<T>(val d: Array<T?>) {
    val f: Int = 0

    fun b(element: T) { throw UnsupportedOperationException("stand-in") }
    fun g() { throw UnsupportedOperationException("stand-in") }
    fun k(): Boolean = throw UnsupportedOperationException("stand-in")
    fun m(index: Int): T = throw UnsupportedOperationException("stand-in")
}

interface b_2 {
    val d: e_2<*>
}
