package com.lorvonex.se7etak.booking.repo

import app.sync.workers.DoctorSyncWorker
import com.lorvonex.se7etak.booking.domain.model.PromoCodeModel

suspend fun validatePromoCode(networkHolder: DoctorSyncWorker, params: HashMap<String, Any?>): Any? {

    val networkMangerProvider = networkHolder.networkManager
    // Uses getRequest, not postRequest, though it takes the same Any?-valued params map as
    // booking.
    return networkMangerProvider.getRequest(
        "api/Coupons/ValidatePromoCode",
        params,
        PromoCodeModel::class.java
    )

}
