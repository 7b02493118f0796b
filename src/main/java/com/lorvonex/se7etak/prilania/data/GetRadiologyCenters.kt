/*
 * Fetches radiology centers with a GET request, passing the given map of non-null parameters, and
 * reads the reply as a RadiologyCenterResponse.
 */
package com.lorvonex.se7etak.prilania.data

import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterResponse
import com.lorvonex.se7etak.prilania.data.RadiologyClient
import java.util.HashMap

suspend fun RadiologyClient.getRadiologyCenters(params : HashMap<String , Any>): Any {

    return networkManager.getRequest( "api/CenterTests/GetRadiologyCenters",
        params , RadiologyCenterResponse::class.java)
}
