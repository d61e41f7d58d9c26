package app.ui

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineScope

/** Reports the participant's logout to the server. */
class LogoutCoroutine(private val participantId: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            HttpClient(Android).use { client ->
                client.submitForm("${ConfigLoader.serverUrl}/logout", parameters { append("participantId", participantId) })
            }
        } catch (e: Exception) {
            Log.e("ExambroActivity", "Gagal mengirim logout.", e)
        }
    }
}
