/*
 * Keeps the NetworkManager given at construction in a public final field and defines no methods.
 */
package vitals;

import com.lorvonex.core.network.network.NetworkManager;

public final class VitalsRepository {
    public final NetworkManager networkManager;
    
    public VitalsRepository(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
