package network.provider;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.home.domain.model.PaymentStatusResponse;
import com.lorvonex.se7etak.home.domain.model.RecentProvider;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

/**
 * The home screens' provider calls. Both are suspending: the whole Response arrives through the
 * continuation, so the caller reads the HTTP status before the body.
 */
public interface ProviderApi {

    /** Spelled as the backend spells it. */
    @GET("/api/TorvaDex/GetRecenltyJoinedProviders")
    Object getRecentProviders(@HeaderMap Map<String, String> headers,
            Continuation<Response<BaseResponse<RecentProvider>>> continuation);

    /** The code names no path for this call; this one is the backend stand-in's. */
    @GET("/api/payment/GetPaymentStatus")
    Object getPaymentStatus(@HeaderMap Map<String, String> headers,
            Continuation<Response<BaseResponse<PaymentStatusResponse>>> continuation);
}
