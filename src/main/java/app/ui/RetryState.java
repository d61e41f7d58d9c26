package app.ui;

/**
 * Stateless ConfigLoadState used through its one shared INSTANCE.
 */
public final class RetryState extends ConfigLoadState {

    public static final RetryState INSTANCE = new RetryState();
}
