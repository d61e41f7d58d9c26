// Stand-in for Compose animation internals (m.*) named by DispatchLambda; called members only.
package m

import androidx.compose.runtime.State

interface i1_2 {
    val d: State<l.p_2>
    fun a(): l.p_2
}

object d_2 {
    fun f(context: kotlin.coroutines.CoroutineContext): Any? = throw UnsupportedOperationException("stand-in")
}
