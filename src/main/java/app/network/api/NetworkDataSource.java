/*
 * Network-backed implementation of PersonalInfoDataSource that only keeps the NetworkManager
 * passed to it.
 */
package app.network.api;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkDataSource implements PersonalInfoDataSource {
    public final NetworkManager networkManager;

    public NetworkDataSource(NetworkManager networkManager) {

        this.networkManager = networkManager;
    }
}
