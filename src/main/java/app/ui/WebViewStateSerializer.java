package app.ui;

import kotlinx.serialization.KSerializer;

/**
 * Gives the kotlinx serializer for ExamConfig.
 */
public final class WebViewStateSerializer {
    public final KSerializer<ExamConfig> serializer() {
        return ConfigLoaderSerializers.INSTANCE;
    }
}
