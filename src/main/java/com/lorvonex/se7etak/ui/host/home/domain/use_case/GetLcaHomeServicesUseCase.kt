/*
 * Builds the home screen's service list. It fetches one page of services through
 * GetAllServiceUseCase, drops null entries, maps each remaining service to a HomeService and tags
 * it Single or Double by its position.
 */
package com.lorvonex.se7etak.ui.host.home.domain.use_case

import com.lorvonex.se7etak.service_lca.domain.use_case.GetAllServiceUseCase
import com.lorvonex.se7etak.ui.host.home.domain.model.HomeService
import com.lorvonex.se7etak.ui.host.home.domain.model.HomeServiceViewType

class GetLcaHomeServicesUseCase(
    private val getAllServiceUseCase: GetAllServiceUseCase,
) {

    suspend fun execute(pageNumber: Int): List<HomeService> {
        val list = arrayListOf<HomeService>()
        val response = getAllServiceUseCase(pageNumber)


        // The index counts null entries too, so a skipped null still moves the pattern along; for
        // example, index 6 gives 6 % 4 = 2 and so Double.
        response.data?.services?.forEachIndexed { index, service ->
            // In every group of four services the first two are single and the last two double.
            val viewType = if (index % 4 == 2 || index % 4 == 3) HomeServiceViewType.Double else HomeServiceViewType.Single
            if (service != null) {
                list.add(
                    HomeService(
                        serviceName = service.serviceName,
                        clickable = service.routeName,
                        destinationRoute = service.routeId,
                        imageUrl = service.pictureUrl,
                        serviceId = service.serviceId,
                        shortDescription = service.shortDescription,
                        homeServiceViewType = viewType
                    )
                )
            }
        }
        return list
    }
}
