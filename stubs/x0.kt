// Stand-in for the packed size value (x0.f_2) named by DispatchLambda; called members only.
package x0

interface f_2 {
    val a_3: Long

    companion object {
        fun e(packed: Long): Boolean = throw UnsupportedOperationException("stand-in")
    }
}
