package base

import com.lorvonex.core.network.network.NetworkManager

/**
 * Base of the repositories that call the backend: the graph sets the shared NetworkManager.
 */
open class BaseRepo(val type: Int) {
    lateinit var networkManager: NetworkManager
}
