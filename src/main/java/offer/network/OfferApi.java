/*
 * Declares the Retrofit endpoint that fetches the latest offers with a GET request. The map is
 * sent as request headers, and the call is written in suspend form, completing through the
 * continuation with the full HTTP response.
 */
package offer.network;

import retrofit2.http.GET;
import retrofit2.http.HeaderMap;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.response.OfferResponse;

import java.util.Map;

import retrofit2.Response;

import kotlin.coroutines.Continuation;

public interface OfferApi {

  @GET("api/LatestOffers/GetLatestOffers")
  Object getLatestOffers(
      @HeaderMap Map<String, String> headers,
      Continuation<Response<BaseResponse<OfferResponse>>> continuation
  );

}
