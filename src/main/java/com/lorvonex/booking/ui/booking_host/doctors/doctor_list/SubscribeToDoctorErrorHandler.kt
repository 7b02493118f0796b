/*
 * A coroutine exception handler that passes any failure of a subscribe request to the given view
 * model's handleError.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_list

import kotlinx.coroutines.CoroutineExceptionHandler

class SubscribeToDoctorErrorHandler (private val model: DoctorListViewModel) :
    CoroutineExceptionHandler
        by CoroutineExceptionHandler(
            handler = { _, throwable ->
                model.handleError(throwable)
            })
