/*
 * Fetches all doctor specialities as a SpecialityResponse; it takes no params, so responseType is
 * passed by name.
 */
package com.lorvonex.se7etak.booking.repo

import com.lorvonex.se7etak.booking.domain.model.response.SpecialityResponse
import app.sync.workers.SpecialityRepo

suspend fun SpecialityRepo.getSpecialties() = networkManager.getRequest("api/DoctorSpecialties/GetAllSpecialities", responseType = SpecialityResponse::class.java)
