/*
 * Holds the NetworkManager given to the constructor in a public final field, and declares no
 * methods of its own.
 */
package app.api2;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkAppointmentService implements ApiService {
    public final NetworkManager networkManager;

    public NetworkAppointmentService(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
