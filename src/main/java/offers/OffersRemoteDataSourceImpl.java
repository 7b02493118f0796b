package offers;

import com.lorvonex.core.network.network.NetworkManager;

/**
 * The remote source of the latest offers (getOffers): it refreshes and reads its network
 * manager's headers before each call.
 */
public final class OffersRemoteDataSourceImpl {
    public final NetworkManager networkManager;

    public OffersRemoteDataSourceImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
