// Stand-in for the path helpers under an obfuscated androidx.lifecycle name (n0_2) named by DispatchLambda; called members only.
package androidx.lifecycle

object n0_2 {
    fun e(path: e6.a0): Boolean = throw UnsupportedOperationException("stand-in")
    fun o(file: java.io.File): e6.a0 = throw UnsupportedOperationException("stand-in")
}
