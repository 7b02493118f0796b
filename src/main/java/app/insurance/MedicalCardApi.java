/*
 * Declares two Retrofit GET endpoints in suspend style: each call takes headers supplied by the
 * caller and a Kotlin Continuation, and resolves to a Response that wraps a BaseResponse of the
 * card or provider model.
 */
package app.insurance;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.QueryMap;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.ProviderDetailsModel;

import java.util.Map;

import retrofit2.Response;

public interface MedicalCardApi {
    @GET("api/Insurance/GetMedicalCard")
    Object getMedicalCard(@HeaderMap Map<String, String> headers, kotlin.coroutines.Continuation<Response<BaseResponse<DigitalMedicalCardModel>>> continuation);

    /**
     * The leading slash resolves this path from the host root, not from the base URL's path. Each
     * params entry becomes a query-string parameter.
     */
    @GET("/api/TorvaDexBranches/GetNetworkProviderDetails")
    Object getNetworkProviderDetails(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> params, kotlin.coroutines.Continuation<Response<BaseResponse<ProviderDetailsModel>>> continuation);
}
