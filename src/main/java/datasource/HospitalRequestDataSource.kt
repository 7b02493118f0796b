package datasource

import com.lorvonex.core.network.network.NetworkManager

/**
 * The hospital request's remote side: the shared NetworkManager its multipart upload goes through.
 */
class HospitalRequestDataSource(val networkManager: NetworkManager)
