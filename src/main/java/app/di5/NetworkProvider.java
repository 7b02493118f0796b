/*
 * Holds one NetworkManager, fixed at construction in a public final field, behind the
 * NetworkProviderFactory type.
 */
package app.di5;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkProvider implements NetworkProviderFactory{
    public final NetworkManager networkManager;

    public NetworkProvider(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }

}
