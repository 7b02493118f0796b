package app.state3;

/**
 * What holds the app's stored state flags.
 */
public interface AppStateContract {
}
