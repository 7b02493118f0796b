/*
 * Retrofit declaration of the request that fetches services for a patient page type, with per-call
 * headers and a pageTypeId query value.
 */
package app.services.network;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Query;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.service_lca.domain.model.ServicesResponse;

import java.util.Map;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public interface ServicesApi {
    /**
     * The leading slash makes Retrofit resolve the path from the host root of the base URL, and
     * the trailing Continuation means it is called from a coroutine.
     */
    @GET("/api/Services/GetAllServicesByPatientType")
    Object fetchServicesByPatientType(@HeaderMap Map<String, String> map, @Query("pageTypeId") int pageTypeId, Continuation<Response<BaseResponse<ServicesResponse>>> continuation);
}
