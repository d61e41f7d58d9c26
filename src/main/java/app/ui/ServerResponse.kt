/*
 * Outer JSON envelope from the config server, whose data string ConfigLoader decodes; the object
 * reuses the generated serializer.
 */
package app.ui

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ServerResponse(
    val data: String
)

object ServerResponseSerializer : KSerializer<ServerResponse> by ServerResponse.serializer()
