/*
 * Fetches the patient's request history over the network on the IO dispatcher, then rewrites each
 * request's creationDate in place from the server timestamp into a short display date before
 * returning the same response. startCall posts the given parameters to start a call and returns
 * the parsed response, also on the IO dispatcher.
 */
package com.lorvonex.se7etak.lca_request.data.repository

import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse
import com.lorvonex.core.network.network.NetworkManager

import app.base.core.LcaRequestsRepo
import app.common.LocalizationManager
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LcaRequestsRepoImpl(private val networkManager: NetworkManager) : LcaRequestsRepo {
    override suspend fun getLcaPatientRequestsHistory(): BaseResponse<LcaRequestsResponse> {
        val lcaRequests = withContext(Dispatchers.IO) {
            networkManager.getRequest(
                "api/Ehr/GetPatientRequestsHistoryWithTypes",
                responseType = LcaRequestsResponse::class.java
            )
        }
        // Mutates the returned response objects directly; a null data or request list skips
        // reformatting.
        lcaRequests.data?.requests?.forEach { singleRequest ->
            val dateFormatterConversion = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Output is an unpadded day, abbreviated month name in the app's current language,
            // then year.
            val dateFormatter = SimpleDateFormat("d MMM, yyyy", Locale(LocalizationManager.instance.getLanguage()))
            // A null creationDate stays null because let is skipped; unparseable text becomes an
            // empty string. Parsing reads from the start of the text, so anything after the
            // seconds is ignored.
            singleRequest.creationDate = try {
                singleRequest.creationDate?.let {
                    dateFormatter.format(dateFormatterConversion.parse(it) as Date)
                }
            } catch (e: ParseException) {
                e.printStackTrace()
                ""
            }
        }
        return lcaRequests
    }

    override suspend fun startCall(params: HashMap<String, Int>) = withContext(Dispatchers.IO) {
        networkManager.postRequest("api/Appointments/StartCallByPatient", params, StartCallResponse::class.java)
    }
}
