package app.ui

import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse(
    val data: String
)
