package offer.network;

import am.f_2;
import am.j_2;

import com.lorvonex.core.network.model.response.BaseResponse;
import com.lorvonex.se7etak.model.response.OfferResponse;

import java.util.Map;

import wl.Response;

import zj.Continuation;

/**
 * getLatestOffers is suspending. Headers are supplied per call, and the wrapped offer response
 * arrives through continuation.
 */
public interface OfferApi {

  @f_2("api/LatestOffers/GetLatestOffers")
  Object getLatestOffers(
      @j_2 Map<String, String> headers,
      Continuation<Response<BaseResponse<OfferResponse>>> continuation
  );

}
