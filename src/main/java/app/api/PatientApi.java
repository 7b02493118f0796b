/*
 * Retrofit interface with one GET call that validates a staff id, using headers and query
 * parameters built by the caller.
 */
package app.api;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

public interface PatientApi {

    /**
     * The Continuation parameter makes this a Kotlin suspend function that yields the raw Retrofit
     * Response.
     */
    @GET("api/Patients/ValidateStaffId")
    Object validateStaffId(
            @HeaderMap Map<String, String> header,
            @QueryMap Map<String, Object> query,
            Continuation<Response<BaseResponse<FlagResponse>>> continuation
    );
}
