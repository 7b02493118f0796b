package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorSyncWorker
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.se7etak.booking.domain.model.PromoCodeModel

suspend fun DoctorSyncWorker.validatePromoCode(params: Map<String, Any>): BaseResponse<PromoCodeModel> {

    val networkMangerProvider = networkManager
    // Uses getRequest, not postRequest, though it takes the same params map as booking.
    return networkMangerProvider.getRequest(
        "api/Coupons/ValidatePromoCode",
        params,
        PromoCodeModel::class.java
    )

}
