// Stand-in for the Recomposer's job-completion callback (callbacks.*) named by LambdaAdapter; called members only.
package callbacks

class CompletionCallback(owner: runtime.ViewRef, kind: Int, cause: Throwable?) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) { throw UnsupportedOperationException("stand-in") }
}
