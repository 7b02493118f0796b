/*
 * Implements NetworkProvider by keeping the NetworkManager passed to its constructor in a final
 * field.
 */
package network;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkProviderImpl implements NetworkProvider {

    public final NetworkManager networkManager;

    public NetworkProviderImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
