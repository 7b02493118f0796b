/*
 * Fetches the services for a location and turns each one into a HomeService for the home screen,
 * with its view type chosen by its position in the list. A missing response body, a missing
 * service list or missing entries never fail the call; they only shorten or empty the result.
 */
package com.lorvonex.se7etak.home.domain.use_case

import com.lorvonex.se7etak.home.domain.model.HomeService
import com.lorvonex.se7etak.home.domain.model.HomeServiceViewType
import com.lorvonex.se7etak.service_lca.domain.model.Service
import app.services.network.ServicesRepositoryImpl
import com.lorvonex.se7etak.service_lca.data.remote.getAllServicesByPatientType

class GetLcaHomeServicesUseCase(
    private val servicesApi: ServicesRepositoryImpl
) {

    suspend fun execute(locationId: Int): List<HomeService> {
        val response = getAllServicesByPatientType(servicesApi, locationId)
        // The index is taken before null entries are dropped, so a null entry still uses up its
        // position in the layout pattern.
        return response.data?.services?.mapIndexed { index, service ->
            service?.toHomeService(index)
        }?.mapNotNull { it } ?: emptyList()
    }

    private fun Service.toHomeService(index: Int): HomeService =
        HomeService(
            id,
            name,
            picture,
            routeId,
            routeName,
            shortDescription,
            when (index % 4) {
                // Each run of four positions is Single, Single, Double, Double; for example, index
                // 6 gives 6 % 4 = 2, so that service is Double.
                2,
                3 -> HomeServiceViewType.Double

                else -> HomeServiceViewType.Single
            },
        )
}
