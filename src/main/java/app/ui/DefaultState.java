package app.ui;

/**
 * Stateless ConfigLoadState used through its one shared INSTANCE; it declares no equals of its
 * own.
 */
public final class DefaultState extends ConfigLoadState {

    public static final DefaultState INSTANCE = new DefaultState();
}
