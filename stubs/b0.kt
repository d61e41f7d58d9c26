// Stand-in for Compose state holders (b0.*) named by DispatchLambda; called members only.
package b0

import androidx.compose.runtime.MutableState

interface b_2 {
    val m: MutableState<Boolean>
}

interface c_2
