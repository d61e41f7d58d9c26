package app.ui;

import kotlinx.serialization.KSerializer;

/**
 * Gives the kotlinx serializer for AppConfig.
 */
public final class WebViewStateSerializer {
    public final KSerializer<AppConfig> serializer() {
        return ConfigLoaderSerializers.INSTANCE;
    }
}
