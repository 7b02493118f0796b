/*
 * Declares Retrofit endpoints for creating, updating, deleting and querying a patient's vitals.
 * Each method takes the request headers as a map and a Kotlin Continuation as its last parameter.
 * That makes each one a suspend call returning a Retrofit Response that wraps a BaseResponse.
 */
package vitals;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsResponse;

import java.util.Map;

import retrofit2.Response;

public interface VitalsApi {
    
    @POST("/api/vitals/")
    Object addVital(
        @HeaderMap Map<String, String> headers,
        @Body Vital vital,
        kotlin.coroutines.Continuation<Response<BaseResponse<Vital>>> continuation
    );
    
    @PUT("/api/vitals/{id}")
    Object updateVital(
        @HeaderMap Map<String, String> headers,
        @Path("id") int vitalId,
        @Body Vital vital,
        kotlin.coroutines.Continuation<Response<BaseResponse<Vital>>> continuation
    );

    /**
     * Sends an HTTP DELETE to the vital's URL; the ID here is a String, while updateVital takes an
     * int.
     */
    @DELETE("/api/vitals/{id}")
    Object flagVital(
        @HeaderMap Map<String, String> headers,
        @Path("id") String vitalId,
        kotlin.coroutines.Continuation<Response<BaseResponse<FlagResponse>>> continuation
    );

    /**
     * Query parameters come from the map, with each key becoming a parameter name.
     */
    @GET("/api/vitals/GetPatientVitals")
    Object getPatientVitals(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object>  params,
            kotlin.coroutines.Continuation<Response<BaseResponse<VitalsResponse>>> continuation);
    /**
     * Both analysis methods request the same relative path, which Retrofit resolves against the
     * base URL's path, unlike the absolute /api paths above; they differ only in the response type
     * the body is parsed into.
     */
    @GET("api/Vitals/analysis")
    Object getVitalsAnalysis(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object>  params,
            kotlin.coroutines.Continuation<Response<BaseResponse<VitalsAnalysisResponse>>> continuation);
    @GET("api/Vitals/analysis")
    Object getVitalsAnalysisWithBloodPressure(
            @HeaderMap Map<String, String> headers,
            @QueryMap Map<String, Object>  params,
            kotlin.coroutines.Continuation<Response<BaseResponse<VitalsAnalysisWithBloodPressureResponse>>> continuation);
}
