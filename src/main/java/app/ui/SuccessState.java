package app.ui;

/**
 * Success result of the config load, with equality decided by type alone.
 */
public final class SuccessState extends ConfigLoadState {

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any two SuccessState objects are equal, whatever their identity.
        return obj instanceof SuccessState;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, because all instances are equal.
        return -1727193176;
    }

    @Override
    public final String toString() {
        return "Success(message=Berhasil Terhubung)";
    }
}
