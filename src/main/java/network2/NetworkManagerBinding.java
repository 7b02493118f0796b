/*
 * Implements NetworkManagerFactory by keeping the NetworkManager passed to its constructor in a
 * final field; it declares no methods.
 */
package network2;

import com.lorvonex.core.network.network.NetworkManager;

import network.NetworkManagerFactory;

public final class NetworkManagerBinding implements NetworkManagerFactory {
    public final NetworkManager networkManager;

    public NetworkManagerBinding(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
