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
    /**
     * Both fields go in one form post to the participant path.
     */
    override suspend fun invoke(scope: CoroutineScope) =
        postForm("participant", "Gagal mengirim ID Peserta.", "participantId" to participantId, "confirmId" to confirmId)
}

/** Posts [fields] as a form to [path] under the server address; a failure is only logged. */
internal suspend fun postForm(path: String, failure: String, vararg fields: Pair<String, String>) {
    try {
        // Each call gets a new client. use closes it even when the request throws.
        HttpClient(Android).use { client ->
            client.submitForm("${ConfigLoader.serverUrl}/$path", parameters { fields.forEach { append(it.first, it.second) } })
        }
    } catch (e: Exception) {
        // The error is only logged, under the same tag that ExambroActivity uses for its status
        // posts.
        Log.e("ExambroActivity", failure, e)
    }
}
