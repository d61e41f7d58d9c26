package app.ui;

/**
 * Stateless singleton ConnectionState, compared by identity.
 */
public final class RetryState extends ConnectionState {

    public static final RetryState INSTANCE = new RetryState();
}
