package remote

import com.lorvonex.core.network.network.NetworkManager

/**
 * Remote source of the user's account calls; its NetworkManager supplies the request headers.
 */
class UserRemoteDataSourceImpl(val networkManager: NetworkManager)
