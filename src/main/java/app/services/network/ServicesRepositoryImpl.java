package app.services.network;

import com.lorvonex.core.network.network.NetworkManager;

/**
 * The remote source of the services lists (getAllServicesByPatientType). Keeps the network manager
 * it is given; the field is final and never reassigned.
 */
public final class ServicesRepositoryImpl {
    public final NetworkManager networkManager;

    public ServicesRepositoryImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
