/*
 * Routes uncaught exceptions from doctor-list loading coroutines to the view model's handleError.
 */
package com.lorvonex.booking.ui.booking_host.doctors.doctor_list

import kotlinx.coroutines.CoroutineExceptionHandler

class GetDoctorListErrorHandler(private val model: DoctorListViewModel) :
    CoroutineExceptionHandler
        by CoroutineExceptionHandler(
            handler = { _, throwable ->
                model.handleError(throwable)
            })
