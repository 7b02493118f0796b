/*
 * Holds one NetworkManager reference, set at construction and never reassigned.
 */
package insurance.api;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkManagerHolder {
    public final NetworkManager networkManager;

    public NetworkManagerHolder(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
