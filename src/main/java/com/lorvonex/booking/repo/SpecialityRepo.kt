/*
 * Fetches every specialty with a parameterless GET run on the IO dispatcher, returning the
 * SpecialtyList response wrapped in ApiResponse without inspecting it.
 */
package com.lorvonex.booking.repo

import com.lorvonex.booking.model.response.SpecialtyList
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SpecialityRepo():
    BaseRepo() {
    suspend fun getSpecialties(): ApiResponse<SpecialtyList> = withContext(Dispatchers.IO) {
        // Query parameters are left at their default
        networkManager().getRequest(
            "api/DoctorSpecialties/GetAllSpecialities",
            responseClass = SpecialtyList::class.java
        )
    }
}
