/*
 * Implements PspApi around a NetworkManager given by the caller and kept in a public final field;
 * it declares no methods of its own.
 */
package subscription;

import com.lorvonex.core.network.network.NetworkManager;

public final class PspApiProvider implements PspApi {

    public final NetworkManager networkManager;

    public PspApiProvider(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
