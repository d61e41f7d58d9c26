package app.ui

import kotlinx.coroutines.CoroutineScope

/** Reports the participant's logout to the server. */
class LogoutCoroutine(private val participantId: String) : suspend (CoroutineScope) -> Unit {
    /**
     * Failed requests are caught and logged inside postForm, so they do not reach this caller.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        postForm("logout", "Gagal mengirim logout.", "participantId" to participantId)
}
