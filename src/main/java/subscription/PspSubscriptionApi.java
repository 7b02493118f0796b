/*
 * Retrofit interface for a multipart subscription request, declared as a Kotlin suspend function
 * seen from Java.
 */
package subscription;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.network.model.response.BaseResponse;

import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;
import retrofit2.http.HeaderMap;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;

public interface PspSubscriptionApi {

    @Multipart
    @POST("api/PspSubscriptions/V2/SubscribeToPsp")
    Object subscribeToPsp(
            @HeaderMap Map<String, String> head,
            @PartMap Map<String, RequestBody> data,
            @Part List<MultipartBody.Part> image,
            Continuation<Response<BaseResponse<Object>>> continuation
    );
}
