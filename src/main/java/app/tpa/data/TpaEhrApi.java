/*
 * A Retrofit multipart POST to api/Ehr/AddTpaEhrRequest, shown in its Java form as a suspend
 * function taking a trailing Continuation. The call resolves to the full Response wrapping a
 * BaseResponse of SuccessResponse, so callers can inspect the HTTP status and the body themselves.
 */
package app.tpa.data;

import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

import com.lorvonex.core.model.response.SuccessResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public interface TpaEhrApi {
   /**
    * Headers are supplied per call. Each fields entry becomes a form part named by its map key.
    * The attachments list and the two single parts are each sent as parts of the same multipart
    * request.
    */
   @Multipart
   @POST("api/Ehr/AddTpaEhrRequest")
   Object addTpaEhrRequest(@HeaderMap Map<String, String> headers, @PartMap Map<String, RequestBody> fields, @Part List<MultipartBody.Part> attachments, @Part MultipartBody.Part firstPart, @Part MultipartBody.Part secondPart, kotlin.coroutines.Continuation<Response<BaseResponse<SuccessResponse>>> continuation);
}
