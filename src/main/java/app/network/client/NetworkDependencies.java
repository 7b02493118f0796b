/*
 * Bundles a NetworkManager and a LabDao, both passed to the constructor and exposed as public
 * final fields. The DAO is stored under the name repository.
 */
package app.network.client;

import app.database.dao.LabDao;
import app.network.contract.NetworkContract;

import com.lorvonex.core.network.network.NetworkManager;

public final class NetworkDependencies implements NetworkContract {
    public final NetworkManager networkManager;

    public final LabDao repository;

    public NetworkDependencies(NetworkManager manager, LabDao lab) {
        this.networkManager = manager;
        this.repository = lab;
    }
}
