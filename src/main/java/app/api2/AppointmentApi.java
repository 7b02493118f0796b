package app.api2;

import am.f_2;
import am.j_2;
import am.p_2;

import com.lorvonex.core.LcaRequestsResponse;
import com.lorvonex.core.StartCallResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.Map;

import wl.m_2;

/**
 * Headers are supplied per call. Only startCallByPatient also sends a body map.
 */
public interface AppointmentApi {
    @p_2("api/Appointments/StartCallByPatient")
    Object startCallByPatient(@j_2 Map<String, String> headers, @am.a_2 Map<String, Object> body,
            zj.a_2<m_2<BaseResponse<StartCallResponse>>> continuation);

    /**
     * This request takes only the headers map, with no body.
     */
    @f_2("api/Ehr/GetPatientRequestsHistoryWithTypes")
    Object getRequestsHistory(@j_2 Map<String, String> headers,
            zj.a_2<m_2<BaseResponse<LcaRequestsResponse>>> continuation);
}
