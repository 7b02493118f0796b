/*
 * Holds the NetworkManager it is constructed with; the class declares no methods of its own.
 */
package prescriptions.api;

import com.lorvonex.core.network.network.NetworkManager;

public final class PrescriptionDataSourceImpl implements PrescriptionDataSource {
    public final NetworkManager networkManager;

    public PrescriptionDataSourceImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
