/*
 * Retrofit interface for the lab test-request endpoints: adding test requests, fetching areas with
 * labs and prices, listing available labs, and uploading prescription files. Each method takes
 * caller-supplied headers and a trailing Continuation, the form a Kotlin suspend function has when
 * seen from Java, and returns Object for that reason. Results come wrapped in
 * Response<BaseResponse<...>>, so callers can check the HTTP status before reading the body.
 */
package app.testrequest.api;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.lab_test_request.domain.model.AreaDataAndProviders;
import com.lorvonex.se7etak.service.model.response.BookServiceResponse;
import com.lorvonex.se7etak.service.model.response.LabsResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

public interface TestRequestApi {
    /**
     * The body map is serialized by the Retrofit converter as the JSON request body; keys are
     * whatever the caller supplies.
     */
    @POST("api/EhrTestRequests/AddTestRequests")
    Object addTestRequests(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<Response<BaseResponse<BookServiceResponse>>> continuation);

    @POST("api/CenterTests/GetAreasLabsAndPrices")
    Object getAreasLabsAndPrices(@HeaderMap Map<String, String> headers, @Body Map<String, Object> body, Continuation<Response<BaseResponse<AreaDataAndProviders>>> continuation);

    /**
     * GET request: each QueryMap entry becomes a URL query parameter, not a body field.
     */
    @GET("api/CenterTests/GetAvailableLabsAndPrices")
    Object getAvailableLabsAndPrices(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> queries, Continuation<Response<BaseResponse<LabsResponse>>> continuation);

    /**
     * Multipart upload: PartMap entries become named text parts, and each MultipartBody.Part in
     * files is added as its own file part.
     */
    @POST("api/EhrRequestFulfillments/UploadServicesPrescriptions")
    @Multipart
    Object uploadServicesPrescriptions(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> parts, @Part List<MultipartBody.Part> files, Continuation<Response<BaseResponse<FlagResponse>>> continuation);
}
