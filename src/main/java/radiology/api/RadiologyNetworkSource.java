/*
 * Network-backed RadiologyDataSource that only keeps the NetworkManager it is given and declares
 * no methods of its own.
 */
package radiology.api;

import com.lorvonex.core.network.network.NetworkManager;

public final class RadiologyNetworkSource implements RadiologyDataSource {
    public final NetworkManager networkManager;

    public RadiologyNetworkSource(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
