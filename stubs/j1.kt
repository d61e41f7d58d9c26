// Stand-in for Compose internals (j1.*) named by DispatchLambda; called members only.
package j1

interface d_2 {
    val c: Any?
}

interface g_2 {
    fun h0(): Any?
}
