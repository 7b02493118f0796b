package app.services.network;

import com.lorvonex.core.network.network.NetworkManager;

/**
 * Keeps the network manager it is given; the field is final and never reassigned.
 */
public final class ServicesRepositoryImpl implements ServicesRepository {
    public final NetworkManager networkManager;

    public ServicesRepositoryImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
