// Stand-in for the string lookup (w4.y_2) named by DispatchLambda; called members only.
package w4

object y_2 {
    fun a(first: Any?, second: Any?): Any? = throw UnsupportedOperationException("stand-in")
}
