/*
 * Holds one NetworkManager, given at construction, and exposes it through the ServiceProvider
 * type.
 */
package app.di6;

import com.lorvonex.core.network.network.NetworkManager;

import service.ServiceProvider;

public final class NetworkManagerProvider implements ServiceProvider {
    public final NetworkManager networkManager;

    public NetworkManagerProvider(NetworkManager networkManager){
        this.networkManager =  networkManager;
    }
}
