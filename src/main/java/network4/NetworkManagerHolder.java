/*
 * Implements NetworkManagerProvider by holding a single NetworkManager, given at construction, in
 * a public final field.
 */
package network4;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkManagerHolder implements NetworkManagerProvider {
    public final NetworkManager networkManager;

    public NetworkManagerHolder(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
