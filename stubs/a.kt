// Stand-in for the source-buffering helper (a.a_2) named by DispatchLambda's zip reader; called members only.
package a

object a_2 {
    fun g(source: java.io.Closeable): e6.Source = throw UnsupportedOperationException("stand-in")
}
