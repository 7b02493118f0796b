/*
 * Calls the repo's network manager get on the medical card endpoint, mapping the reply to
 * DigitalMedicalCardModel.
 */
package com.lorvonex.se7etak.repo

import com.lorvonex.se7etak.model.DigitalMedicalCardModel

suspend fun getDigitalMedicalCard(provider: DigitalMedicalCardRepo) =
    provider.networkManager.get(
        endPoint = "api/Insurance/GetMedicalCard",
        responseClass = DigitalMedicalCardModel::class.java
    )
