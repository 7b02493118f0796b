/*
 * Exposes doctor-related backend endpoints and local lookup tables as suspend functions. Each one
 * moves its work onto the IO dispatcher with withContext, so callers may invoke it from the main
 * thread. Network methods delegate to networkManager() and return its ApiResponse unchanged. The
 * two list readers query scanDao and labDao instead, so they touch no network. Nothing here holds
 * state between calls.
 */
package com.lorvonex.booking.repo

import com.lorvonex.booking.model.DoctorAppointments
import com.lorvonex.booking.model.PatientPackageResult
import com.lorvonex.booking.model.response.DoctorList
import com.lorvonex.call.model.DoctorModel
import com.lorvonex.database.model.entity.DoctorTitle
import com.lorvonex.database.model.entity.DoctorType
import com.lorvonex.network.api.response.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DoctorRepo : BaseRepo() {
    /**
     * The caller's filter map is forwarded as-is to the query-string GET, and the typed response
     * is parsed into DoctorList.
     */
    suspend fun getDoctorList(queryParams: HashMap<String, Any>): ApiResponse<DoctorList> = withContext(Dispatchers.IO) {
        networkManager().getRequestWithQuery(
            "api/doctors/GetDoctors",
            queryParams,
            DoctorList::class.java
        )
    }

    suspend fun getDoctor(doctorId: Int): ApiResponse<DoctorModel> = withContext(Dispatchers.IO) {
        // Query parameters are left at their default
        networkManager().getRequest(
            "api/Doctors/GetDoctorProfileById/$doctorId",
            responseClass = DoctorModel::class.java
        )
    }

    /**
     * Which slots come back depends only on the keys the caller puts in queryParams; no defaults
     * are added here.
     */
    suspend fun getDoctorAppointments(queryParams: HashMap<String, Any>): ApiResponse<DoctorAppointments> = withContext(Dispatchers.IO) {
        networkManager().getRequestWithQuery(
            "api/AppointmentSlots/GetAvailableSlots",
            queryParams,
            DoctorAppointments::class.java
        )
    }

    /**
     * Titles are read from scanDao, not labDao.
     */
    suspend fun getDoctorTitles(): List<DoctorTitle> = withContext(Dispatchers.IO) {
        scanDao.getTitles()
    }

    suspend fun getDoctorTypes(): List<DoctorType> = withContext(Dispatchers.IO) {
        labDao.getTypes()
    }

    /**
     * The map accepts null values, unlike getDoctorList, and is sent through postRequest instead
     * of a GET.
     */
    suspend fun subscribeToDoctor(queryParams: HashMap<String, Any?>): ApiResponse<PatientPackageResult> = withContext(Dispatchers.IO) {
        networkManager().postRequest(
            "api/PatientPackages/AddPatientPackage",
            queryParams,
            PatientPackageResult::class.java
        )
    }
}
