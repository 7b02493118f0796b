/*
 * Calls the repo's network manager get on the TPA insurance details endpoint, parsed as
 * InsuranceDetailsModel.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.InsuranceDetailsModel

suspend fun getTpaInsuranceDetails(provider: DigitalMedicalCardRepo) =
    provider.networkManager.get(
        endPoint = "/api/Tpa/GetInsuranceDetails",
        responseClass = InsuranceDetailsModel::class.java
    )
