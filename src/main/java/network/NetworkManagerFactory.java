package network;

/**
 * Implemented by network2.NetworkManagerBinding, a holder of the app's NetworkManager.
 */
public interface NetworkManagerFactory {
}
