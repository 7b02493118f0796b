package network.provider;

import com.lorvonex.core.network.network.NetworkManager;

/**
 * The remote source behind getAllRecentlyJoinedProvider and getPaymentStatus: they refresh and
 * read its network manager's headers before each call.
 */
public final class ProviderApiImpl {
    public final NetworkManager networkManager;

    public ProviderApiImpl(NetworkManager networkManager) {
        this.networkManager = networkManager;
    }
}
