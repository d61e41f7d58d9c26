// Stand-in for the coroutine helpers (coroutines.*) named by LambdaAdapter; called members only.
package coroutines

import java.util.concurrent.CancellationException

object Delays {
    fun createCancellation(message: String, cause: Throwable?): CancellationException = throw UnsupportedOperationException("stand-in")
}
