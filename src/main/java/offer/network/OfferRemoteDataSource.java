package offer.network;

/**
 * The offers' remote data source: a holder of the app's NetworkManager (OfferRemoteDataSourceImpl).
 */
public interface OfferRemoteDataSource {
}
