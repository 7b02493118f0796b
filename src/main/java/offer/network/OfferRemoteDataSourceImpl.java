/*
 * Remote offer data source that only keeps the NetworkManager given at construction and declares
 * no methods of its own.
 */
package offer.network;

import com.lorvonex.core.network.network.NetworkManager;

public final class OfferRemoteDataSourceImpl implements OfferRemoteDataSource {

  public final NetworkManager networkManager;

  public OfferRemoteDataSourceImpl(NetworkManager networkManager) {
    this.networkManager = networkManager;
  }

}
