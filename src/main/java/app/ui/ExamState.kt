package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The status report sent to the server for each finished page and each refresh. */
@Serializable
data class ExamState(
    val url: String?,
    val title: String?,
    val participantId: String?
)

/**
 * This delegates to the generated serializer so callers can name it as an object.
 */
object ExamStateSerializer : KSerializer<ExamState> by ExamState.serializer()
