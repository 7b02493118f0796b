/*
 * Declares two Retrofit endpoints in the form Kotlin suspend functions take in Java. Each has a
 * trailing Continuation parameter and an Object return, and the request headers are passed on each
 * call as a map.
 */
package app.api2;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;

import com.lorvonex.core.LcaRequestsResponse;
import com.lorvonex.core.StartCallResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.Map;

import retrofit2.Response;

public interface AppointmentApi {
    /**
     * The body is a free-form string-to-object map, serialized by the converter configured on the
     * Retrofit instance.
     */
    @PUT("api/Appointments/StartCallByPatient")
    Object startCallByPatient(@HeaderMap Map<String, String> headers, @retrofit2.http.Body Map<String, Object> body,
            kotlin.coroutines.Continuation<Response<BaseResponse<StartCallResponse>>> continuation);

    @GET("api/Ehr/GetPatientRequestsHistoryWithTypes")
    Object getRequestsHistory(@HeaderMap Map<String, String> headers,
            kotlin.coroutines.Continuation<Response<BaseResponse<LcaRequestsResponse>>> continuation);
}
