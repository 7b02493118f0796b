/*
 * Keeps a NetworkManager supplied at construction and exposes it as a NetworkRepository, with no
 * behaviour of its own.
 */
package network3;

import com.lorvonex.core.network.network.NetworkManager;

import repository.NetworkRepository;

public final class NetworkManagerHolder implements NetworkRepository {
    public final NetworkManager networkManager;
    
    public NetworkManagerHolder(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
