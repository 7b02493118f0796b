package app.network.contract;

/**
 * What NetworkDependencies is to its callers: the holder of the network manager and the lab DAO.
 */
public interface NetworkContract {
}
