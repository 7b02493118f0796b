/*
 * Retrofit interface for the prescription endpoints of the patient health record API. Each method
 * is a Kotlin suspend function, seen from Java as a trailing Continuation and an Object return,
 * and every call takes a caller-built header map. Results come wrapped in Response and
 * BaseResponse, so the HTTP status and the server envelope can both be checked before the payload
 * is used.
 */
package prescriptions.api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.BooleanResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionFile;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionPaginationResponse;

import java.util.Map;

import retrofit2.Response;

public interface PrescriptionService {

    /**
     * Filters and paging values go in the query map; each entry becomes one query parameter.
     */
    @GET("api/Ehr/GetPatientEhrPrescriptions")
    Object getPrescriptions(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, kotlin.coroutines.Continuation<Response<BaseResponse<PrescriptionPaginationResponse>>> continuation);

    @GET("api/Ehr/GetPatientEhrPrescriptionFiles")
    Object getPrescriptionFiles(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, kotlin.coroutines.Continuation<Response<BaseResponse<PrescriptionFile>>> continuation);

    @GET("api/Ehr/GetPatientEhrPersonalPrescriptionDetails")
    Object getPersonalPrescriptionDetails(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, kotlin.coroutines.Continuation<Response<BaseResponse<PersonalPrescriptionDetails>>> continuation);

    /**
     * The body map is serialized by the converter Retrofit is configured with; both edit and
     * delete answer with a BooleanResponse.
     */
    @PUT("api/Ehr/EditPersonalPrescription")
    Object editPersonalPrescription(@HeaderMap Map<String, String> headers, @retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Response<BaseResponse<BooleanResponse>>> continuation);

    /**
     * The id string fills the {id} path segment; Retrofit URL-encodes it by default.
     */
    @retrofit2.http.DELETE("api/Ehr/DeletePersonalPrescription/{id}")
    Object deletePersonalPrescription(@HeaderMap Map<String, String> headers, @Path("id") String id, kotlin.coroutines.Continuation<Response<BaseResponse<BooleanResponse>>> continuation);

    /**
     * Unlike edit and delete, this call's payload is a Prescription rather than a BooleanResponse.
     */
    @POST("api/Ehr/AddPersonalPrescription")
    Object addPersonalPrescription(@HeaderMap Map<String, String> headers, @retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Response<BaseResponse<Prescription>>> continuation);

    @GET("api/Ehr/GetPatientEhrPrescriptionDetails")
    Object getPrescriptionDetails(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, kotlin.coroutines.Continuation<Response<BaseResponse<PrescriptionDetailsResponse>>> continuation);
}
