/*
 * Hands out the single shared ExamStateSerializer instance for ExamState.
 */
package app.ui;

import kotlinx.serialization.KSerializer;

public final class StateSerializerHolder {
    public final KSerializer<ExamState> serializer() {
        return ExamStateSerializer.INSTANCE;
    }
}
