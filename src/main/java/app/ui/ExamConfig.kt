package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/** The exam config that the server sends, Base64-encoded, in its `data` field. */
@Serializable
data class ExamConfig(
    val blockedApps: List<String> = emptyList(),
    val bannedTitle: List<String> = emptyList(),
    val minVersionCode: Long = 0,
    @JvmField val url: String = ""
)

/**
 * This delegates every call to the generated serializer, so the serializer can be passed as a
 * named object.
 */
object ConfigLoaderSerializers : KSerializer<ExamConfig> by ExamConfig.serializer()
