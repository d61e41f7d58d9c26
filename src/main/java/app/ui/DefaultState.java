package app.ui;

/**
 * Stateless singleton ConnectionState; compare it by identity.
 */
public final class DefaultState extends ConnectionState {

    public static final DefaultState INSTANCE = new DefaultState();
}
