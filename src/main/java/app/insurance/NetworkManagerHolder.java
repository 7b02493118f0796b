/*
 * Wraps a NetworkManager so it can be passed where a NetworkProvider is expected; it declares no
 * methods of its own.
 */
package app.insurance;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkManagerHolder implements NetworkProvider {
    public final NetworkManager networkManager;

    public NetworkManagerHolder(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
