package app.ui

import android.util.Log
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.request.forms.submitForm
import io.ktor.http.parameters
import kotlinx.coroutines.CoroutineScope

/** Sends the participant ID with the confirm ID to the server. */
class StudentIdSubmit(
    private val participantId: String,
    private val confirmId: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            HttpClient(Android).use { client ->
                client.submitForm("${ConfigLoader.serverUrl}/participant", parameters {
                    append("participantId", participantId)
                    append("confirmId", confirmId)
                })
            }
        } catch (e: Exception) {
            Log.e("ExambroActivity", "Gagal mengirim ID Peserta.", e)
        }
    }
}
