/*
 * Adds to the home remote data source a suspend call that runs on the IO dispatcher and asks
 * apiInterface for the recently joined providers, parsing the reply as RecentProvider.
 */
package com.lorvonex.se7etak.ui.host.home.data.remote

import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.ui.host.home.domain.model.RecentProvider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HomeLcaRemoteDataSourceImpl.getAllRecentlyJoinedProvider(): BaseResponse<RecentProvider> {
    return withContext(Dispatchers.IO) {
        apiInterface.request(
            url = "/api/TorvaDex/GetRecenltyJoinedProviders",
            classType = RecentProvider::class.java
        )
    }
}
