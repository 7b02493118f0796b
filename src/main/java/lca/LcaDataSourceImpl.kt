package lca

import com.lorvonex.core.network.network.NetworkManager
import com.lorvonex.se7etak.service.model.response.GetLcaSubscriptionsRenewalResponse

/**
 * The LCA subscription calls of the app's backend. The payment-method screen sends its own
 * requests through networkManager.
 */
class LcaDataSourceImpl(val networkManager: NetworkManager) {

    /** The LCA plans the user can subscribe to or renew with. */
    suspend fun fetchData() = networkManager.getRequest(
        "/api/Lca/GetLcaSubscriptions", responseType = GetLcaSubscriptionsRenewalResponse::class.java
    )
}
