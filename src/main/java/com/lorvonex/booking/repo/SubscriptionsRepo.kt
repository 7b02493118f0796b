/*
 * Loads patient subscriptions by forwarding the caller's query map, whose values may be null, to a
 * GET on the IO dispatcher and returning the ApiResponse untouched.
 */
package com.lorvonex.booking.repo

import com.lorvonex.booking.model.response.SubscriptionList
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionsRepo : BaseRepo() {

    suspend fun getSubscriptions(queryParams: HashMap<String, Any?>): ApiResponse<SubscriptionList> = withContext(Dispatchers.IO) {
        networkManager().getRequestWithQuery(
            "api/PatientPackages/GetPatientSubscriptions",
            queryParams,
            SubscriptionList::class.java
        )
    }
}
