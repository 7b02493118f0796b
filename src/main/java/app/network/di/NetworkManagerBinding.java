/*
 * Wraps one NetworkManager, set once in the constructor, behind the NetworkBinding interface.
 */
package app.network.di;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkManagerBinding implements NetworkBinding {
    public final NetworkManager networkManager;

    public NetworkManagerBinding(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
