/*
 * Retrofit interface for reading and updating a patient's personal info. Each method takes a
 * Continuation and returns Object, so Kotlin callers use them as suspend functions. Headers come
 * from a map on every call.
 */
package app.network.api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.PUT;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.personalinfo.domain.model.PersonalInfoModel;

import java.util.Map;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public interface PersonalInfoApi {
    @GET("api/Patients/GetPersonalInfo")
    Object getPersonalInfo(@HeaderMap Map<String, String> headers, Continuation<Response<BaseResponse<PersonalInfoModel>>> continuation);

    /**
     * The body map is serialized by the Retrofit converter, and the response wraps the updated
     * model.
     */
    @PUT("api/Patients/UpdatePersonalInfo")
    Object updatePersonalInfo(@HeaderMap Map<String, String> headers, @retrofit2.http.Body Map<String, Object> body, Continuation<Response<BaseResponse<PersonalInfoModel>>> continuation);
}
