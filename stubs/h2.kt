// Stand-in for the size-dependent holder (h2.b_2) named by DispatchLambda; called members only.
package h2

import androidx.compose.runtime.State

interface b_2 {
    val f: State<*>
    val d: Payload
}

/** Type of b_2.d (unnamed by the caller). */
interface Payload {
    val c: Any?
}
