/*
 * Stores the given NetworkManager for use as a LabTestRequestRepository; the class declares no
 * methods of its own.
 */
package network.injection;

import com.lorvonex.core.network.network.NetworkManager;

import labtest.data.LabTestRequestRepository;

public final class NetworkManagerHolder implements LabTestRequestRepository {

    public final NetworkManager networkManager;

    public NetworkManagerHolder(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
