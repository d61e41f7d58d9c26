// Stand-in for Compose Recomposer internals (runtime.*) named by LambdaAdapter; called members only.
package runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.Job

interface ValueSink {
    fun accept(value: Any?)
}

interface ViewRef {
    val lock: Any
    val effectJob: Job?
    val state: RunStateCell
    var runningTask: Any?
    var closeCause: Throwable?
}

/** Type of ViewRef.state (unnamed by the caller). */
interface RunStateCell {
    fun updateState(expected: Recomposer.State?, update: Recomposer.State)
}
