package com.lorvonex.se7etak.home.domain.use_case

import com.lorvonex.se7etak.home.domain.model.HomeService
import com.lorvonex.se7etak.home.domain.model.HomeServiceViewType
import com.lorvonex.se7etak.service_lca.domain.model.Service
import repository.AppContextProvider

class GetLcaHomeServicesUseCase(
    private val servicesApi: AppContextProvider
) {

    suspend fun execute(locationId: Int): List<HomeService> {
        val response = servicesApi.getServices(locationId)
        // Null data or services gives an empty list. Null entries are dropped after mapping, so
        // index still counts them and sets the layout of the entries that remain.
        return response.data?.services?.mapIndexed { index, service ->
            service?.toHomeService(index)
        }?.mapNotNull { it } ?: emptyList()
    }

    private fun Service.toHomeService(index: Int): HomeService =
        HomeService(
            id = id,
            name = name,
            picture = picture,
            routeId = routeId,
            routeName = routeName,
            shortDescription = shortDescription,
            viewType =
                when (index % 4) {
                    2,
                    3 -> HomeServiceViewType.Double

                    else -> HomeServiceViewType.Single
                },
        )
}
