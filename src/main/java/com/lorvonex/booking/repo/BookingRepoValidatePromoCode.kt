/*
 * Checks a promo code by sending the caller's parameters in a GET request and returning the
 * response typed as PromoCode.
 */
package com.lorvonex.booking.repo

import app.core.booking.model.PromoCode
import app.core.booking.data.BookingRemoteSource
import app.core.network.base.response.ApiResponse

suspend fun BookingRemoteSource.validatePromoCode(params: HashMap<String, Any?>): ApiResponse<PromoCode> {

    val networkManager = networkManager()

    // This lookup uses GET, where booking uses POST.
    return networkManager.getRequest(
        "api/Coupons/ValidatePromoCode",
        params,
        PromoCode::class.java
    )
}
