package app.di5;

/**
 * Implemented by NetworkProvider, a holder of the app's NetworkManager.
 */
public interface NetworkProviderFactory {
}
