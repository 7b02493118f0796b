package app.network.di;

/**
 * Implemented by NetworkManagerBinding, a holder of the app's NetworkManager.
 */
public interface NetworkBinding {
}
