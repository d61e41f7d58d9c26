/*
 * Hands out the single shared ServerResponseSerializer instance for ServerResponse.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class ResultSerializerHolder {
    public final KSerializer<ServerResponse> serializer() {
        return ServerResponseSerializer.INSTANCE;
    }
}
