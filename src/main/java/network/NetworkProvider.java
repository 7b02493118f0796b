package network;

/**
 * Implemented by NetworkProviderImpl, a holder of the app's NetworkManager.
 */
public interface NetworkProvider {
}
