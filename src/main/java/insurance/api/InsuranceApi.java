/*
 * Retrofit service with two GET endpoints. Each takes headers supplied per call and a
 * Continuation, so the call suspends and resumes with the raw Response around a BaseResponse of
 * the model type.
 */
package insurance.api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.InsuranceDetailsModel;

import java.util.Map;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public interface InsuranceApi {
    @GET("api/Insurance/GetMedicalCard")
    Object getMedicalCard(@HeaderMap Map<String, String> headers, Continuation<Response<BaseResponse<DigitalMedicalCardModel>>> continuation);

    @GET("/api/Tpa/GetInsuranceDetails")
    Object getInsuranceDetails(@HeaderMap Map<String, String> headers, Continuation<Response<BaseResponse<InsuranceDetailsModel>>> continuation);
}
