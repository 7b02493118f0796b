package app.base.core

import com.lorvonex.core.LcaRequestsResponse
import com.lorvonex.core.StartCallResponse
import com.lorvonex.core.network.model.response.BaseResponse

/**
 * The requests tab's repository: the patient's requests of every kind with their types, and
 * starting the call of a booked appointment.
 */
interface LcaRequestsRepo {
    suspend fun getLcaPatientRequestsHistory(): BaseResponse<LcaRequestsResponse>

    suspend fun startCall(params: HashMap<String, Int>): BaseResponse<StartCallResponse>
}
