/*
 * Retrofit declaration of three radiology endpoints: a GET of centers filtered by a query map, a
 * POST adding a test request from a body map, and a multipart POST uploading prescriptions. The
 * trailing Continuation makes each a suspend call to Retrofit. Wrapping results in Response keeps
 * status and error body available instead of throwing on non-2xx replies.
 */
package radiology.api;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.QueryMap;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyCenterResponse;
import com.lorvonex.se7etak.prilania.domain.model.RadiologyTestRequestResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public interface RadiologyApi {

    /**
     * headers are added per call through HeaderMap, and each query entry becomes a query
     * parameter.
     */
    @GET("api/CenterTests/GetRadiologyCenters")
    Object getRadiologyCenters(@HeaderMap Map<String, String> headers, @QueryMap Map<String, Object> query, kotlin.coroutines.Continuation<Response<BaseResponse<RadiologyCenterResponse>>> continuation);

    @POST("api/EhrTestRequests/AddRadiologyTestRequest")
    Object addRadiologyTestRequest(@HeaderMap Map<String, String> headers, @retrofit2.http.Body Map<String, Object> body, kotlin.coroutines.Continuation<Response<BaseResponse<RadiologyTestRequestResponse>>> continuation);

    /**
     * Files arrive both as a PartMap of RequestBody keyed by part name and as a list of prebuilt
     * MultipartBody.Part entries.
     */
    @POST("api/EhrRequestFulfillments/UploadServicesPrescriptions")
    @Multipart
     Object uploadServicesPrescriptions(@HeaderMap Map<String, String> headers, @PartMap Map<String,RequestBody> files, @Part List<MultipartBody.Part> parts, kotlin.coroutines.Continuation<Response<BaseResponse<FlagResponse>>> continuation);
}
