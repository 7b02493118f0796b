/*
 * Fetches featured doctors and latest offers as GET requests through NetworkManager. Each request
 * runs on Dispatchers.IO and comes back wrapped in ApiResponse.
 */
package com.lorvonex.host.repo

import com.lorvonex.host.data.model.FeaturedDoctorsResponse
import com.lorvonex.host.data.model.LatestOffersResponse
import com.lorvonex.network.data.model.ApiResponse
import com.lorvonex.network.network.NetworkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class HomeRepo(val networkManager: NetworkManager) {

    suspend fun getFeaturedDoctors(): ApiResponse<FeaturedDoctorsResponse> {

        return withContext(Dispatchers.IO) {
            // The class argument lets getRequest return an ApiResponse typed for
            // FeaturedDoctorsResponse.
            return@withContext networkManager.getRequest(
                "api/Doctors/GetFeaturedDoctors",
                clazz = FeaturedDoctorsResponse::class.java
            )
        }

    }

    suspend fun getLatestOffers(): ApiResponse<LatestOffersResponse> {

        return withContext(Dispatchers.IO) {
            // Same pattern as above, with the offers path and LatestOffersResponse as the result
            // type.
            return@withContext networkManager.getRequest(
                "api/LatestOffers/GetLatestOffers",
                clazz = LatestOffersResponse::class.java
            )
        }

    }

}
