/*
 * Retrofit declaration of the payment backend's HTTP endpoints, each returning an RxJava Single
 * that emits one parsed reply or an error. Every templated endpoint takes its target prefix as the
 * first argument, apiPath, so one interface can reach any base chosen per call; fetchUrl and
 * deleteUrl take a whole URL instead. Methods typed Single<Response<...>> emit non-2xx replies as
 * values carrying status and error body, while plain Single<T> methods signal them as errors.
 * DefaultImpls fills in defaulted arguments for the charge call.
 */
package app.network;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import app.checkout.AppConstants;

import com.zaltevex.fawrypay.models.ForsaCreateTrxResponse;
import com.zaltevex.fawrypay.models.Governorate;
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans;
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import payment.model.AddCardDetail;
import payment.model.AnonymousPayResponse;
import payment.model.BillResponse;
import payment.model.CardListResponse;
import payment.model.CardPaymentResponse;
import payment.model.CustomerStatusResponse;
import payment.model.ErrorResponse2;
import payment.model.ExternalPaymentSuccessData;
import payment.model.ForsaCreateLoanRequest;
import payment.model.ForsaCreateTrxRequest;
import payment.model.GiftDiscount;
import payment.model.InstallmentPlanHolder;
import payment.model.MerchantData;
import payment.model.PaymentRequest;
import payment.model.PaymentResponse;
import payment.model.PaymentResultResponse;
import payment.model.ShippingCalculationResponse;
import payment.model.SoholaInstallmentPlansRequest;
import payment.model.SoholaResponse;
import payment.model.ValidateOtpRequest;
import payment.model.ValidateOtpResponse;
import payment.model.ValuInstallmentPlanResponse;
import payment.model.ValuPlansRequest;
import payment.model.ValuPlansResponse;
import payment.model.VerifyCustomerRequest;
import payment.model.VerifyCustomerResponse;

import retrofit2.Response;

public interface PaymentApi {

    /**
     * apiPath is inserted unescaped (encoded = true), so its slashes stay path separators. Each
     * template appends its route directly after it, so the prefix needs its own trailing slash:
     * "v1/" gives "v1/card-holder-name".
     */
    @PUT("{apiPath}card-holder-name")
    Single<ErrorResponse2> updateCardHolderName(@Path(value = "apiPath", encoded = true) String apiPath, @Body HashMap<String, String> body, @Query("customerProfileId") String customerProfileId, @Query("merchantAccountNumber") String merchantAccountNumber);

    @POST("{apiPath}valU/customers/verify")
    Single<VerifyCustomerResponse> verifyValUCustomer(@Path(value = "apiPath", encoded = true) String apiPath, @Body VerifyCustomerRequest verifyCustomerRequest);

    /**
     * The reference number travels as a query parameter, and the POST carries no body.
     */
    @POST("{apiPath}souhoola/review-transaction")
    Single<Response<SoholaResponse>> reviewSouhoolaTransaction(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    /**
     * Several methods declare this same POST payments/charge endpoint; they differ only in the
     * argument and reply types Retrofit converts.
     */
    @POST("{apiPath}payments/charge")
    Single<ExternalPaymentSuccessData> submitPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body PaymentRequest paymentRequest);

    /**
     * Four methods post an untyped body to service/; they differ only in the model type the reply
     * is parsed into.
     */
    @POST("{apiPath}service/")
    Single<MerchantData> postServiceStatus(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}payments/charge")
    Single<ExternalPaymentSuccessData> submitPaymentRequest(@Path(value = "apiPath", encoded = true) String apiPath, @Body PaymentRequest paymentRequest);

    /**
     * Declares the JSON Content-Type explicitly. The body is an untyped Object, so how it is
     * written is left to the converter.
     */
    @Headers({"Content-Type: application/json"})
    @POST("{apiPath}payments/charge")
    Single<ExternalPaymentSuccessData> submitJsonPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * The language query is fixed in the template. Unlike apiPath, phoneNumber is escaped as a
     * normal path segment, so "a/b" would be sent as a%2Fb.
     */
    @GET("{apiPath}valU/customers/{phoneNumber}/status?language=en-gb")
    Single<CustomerStatusResponse> getValUCustomerStatus(@Path(value = "apiPath", encoded = true) String apiPath, @Path("phoneNumber") String phoneNumber);

    /**
     * Returns the recomputed plan list inside a Response wrapper, so callers can check the status
     * before using the list.
     */
    @GET("{apiPath}souhoola/edit-downpayment")
    Single<Response<ArrayList<SoholaInstallmentPlans>>> editSouhoolaDownpayment(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query("referenceNumber") String referenceNumber,
            @Query("downpayment") String downpayment
    );

    @GET
    Single<CardListResponse> fetchUrl(@Url String url);

    @DELETE
    Single<BillResponse> deleteUrl(@Url String url);

    @POST("{apiPath}valU/installment-plans")
    Single<ValuPlansResponse> createValUInstallmentPlans(@Path(value = "apiPath", encoded = true) String apiPath, @Body ValuPlansRequest valuPlansRequest);

    /**
     * The template ends in an empty query marker that the beId query is appended to. The header
     * map adds headers chosen per call.
     */
    @GET("{apiPath}lookups/govs?")
    Single<List<Governorate>> getGovernorates(@Path(value = "apiPath", encoded = true) String apiPath, @HeaderMap HashMap<String, String> headers, @Query("beId") String beId);

    @GET("{apiPath}souhoola/select-tenure")
    Single<Response<SoholaResponse>> selectSouhoolaTenure(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query("referenceNumber") String referenceNumber,
            @Query("tenure") String tenure,
            @Query("offerCode") String offerCode
    );

    @POST("{apiPath}service/")
    Single<AnonymousPayResponse> postServiceBillerCategory(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}forsa/installment-plans")
    Single<Response<ArrayList<ForsaCreateTrxResponse>>> createForsaInstallmentPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body ForsaCreateTrxRequest forsaCreateTrxRequest
    );

    /**
     * source goes into the query string, while the map is sent as the request body.
     */
    @POST("{apiPath}mobile-wallet/check-payment")
    Single<PaymentResponse> checkMobileWalletPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Query("source") String source, @Body HashMap<String, Object> body);

    @POST("{apiPath}service/")
    Single<PaymentResultResponse> postServiceRequest(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * All three query values are marked encoded = true and sent as given, so the caller must pass
     * them already percent-encoded.
     */
    @GET("{apiPath}cards/cardToken")
    Single<CardListResponse> getCardToken(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query(value = "merchantCode", encoded = true) String merchantCode,
            @Query(value = "customerProfileId", encoded = true) String customerProfileId,
            @Query(value = "signature", encoded = true) String signature
    );

    @POST("{apiPath}service/")
    Single<ShippingCalculationResponse> postServiceQuery(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}cards/cardToken")
    Single<AddCardDetail> createCardToken(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body HashMap<String, Object> body
    );

    /**
     * Accept and Accept-Language come from the caller on each call rather than from fixed
     * annotations.
     */
    @POST("{apiPath}payments/charge")
    Single<PaymentResponse> submitPaymentWithHeaders(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Header("Accept") String accept,
            @Header("Accept-Language") String acceptLanguage,
            @Body Object body
    );

    @POST("{apiPath}payments/charge")
    Single<ValuInstallmentPlanResponse> submitPaymentRaw(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body Object body
    );

    @GET("{apiPath}merchant/installment-plans")
    Single<ArrayList<InstallmentPlanHolder>> getMerchantInstallmentPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Header("Accept") String accept,
            @Header("Accept-Language") String acceptLanguage,
            @Query(value = "accountNumber", encoded = true) String accountNumber
    );

    /**
     * The query map spreads its entries into the query string. The same validate endpoint is
     * declared again below, with no body and a list reply.
     */
    @POST("{apiPath}merchant/promo/coupons/validate")
    Single<GiftDiscount> validatePromoCoupon(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @QueryMap HashMap<String, String> queryParams,
            @Body Object body,
            @HeaderMap HashMap<String, String> headers
    );

    @POST("{apiPath}souhoola/installment-plans")
    Single<Response<SoholaInstallmentPlansResponse>> createSouhoolaInstallmentPlans(@Path(value = "apiPath", encoded = true) String apiPath, @Body SoholaInstallmentPlansRequest soholaInstallmentPlansRequest);

    /**
     * The reply body is read as a String, so the Retrofit instance needs a converter that yields
     * String. The interceptor's addHeader appends its own Accept next to this one.
     */
    @Headers({"Accept: */*"})
    @POST("{apiPath}payments/init")
    Single<String> initPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body HashMap<String, Object> body);

    @POST("{apiPath}merchant/promo/coupons/validate")
    Single<List<InstallmentPlanHolder>> validatePromoCouponPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @QueryMap HashMap<String, String> queryParams,
            @HeaderMap HashMap<String, String> headers
    );

    @POST("{apiPath}souhoola/cancel-transaction")
    Single<Response<SoholaResponse>> cancelSouhoolaTransaction(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    @POST("{apiPath}payments/charge")
    Single<BillResponse> submitPaymentResponse(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * Response<Object> leaves the reply body untyped; callers get the status and headers with it.
     */
    @POST("{apiPath}forsa/create-loan")
    Single<Response<Object>> createForsaLoan(@Path(value = "apiPath", encoded = true) String apiPath, @Body ForsaCreateLoanRequest forsaCreateLoanRequest);

    @POST("{apiPath}souhoola/send-otp")
    Single<Response<SoholaResponse>> sendSouhoolaOtp(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    @POST("{apiPath}valU/otp-validate")
    Single<ValidateOtpResponse> validateValUOtp(@Path(value = "apiPath", encoded = true) String apiPath, @Body ValidateOtpRequest validateOtpRequest);

    @POST("{apiPath}payments/charge")
    Single<CardPaymentResponse> submitPaymentObject(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * Helpers that fill in defaulted arguments for PaymentApi calls.
     */
    final class DefaultImpls {
        // The default API URL replaces the given path when bit 1 of mask is set; otherwise the given path is used
        public static Single chargePaymentDefaults(PaymentApi paymentApi, String apiPath, PaymentRequest paymentRequest, int mask) {
            // Mask 0 sends the caller's path and request unchanged, and mask 2 keeps the caller's
            // path but sends an empty request. Bits other than 1 and 2 are ignored, so mask 4
            // behaves like mask 0.
            String path = (mask & 1) != 0 ? AppConstants.INSTANCE.getZALTEVEX_API_URL() : apiPath;
            // Bit 2 replaces the caller's request with the default (empty) request. Mask 3 sends the
            // default URL with the default request, while mask 1 keeps the request.
            if ((mask & 2) != 0) {
                paymentRequest = new PaymentRequest();
            }
            // The call goes through the interface method, so the result is whatever
            // submitPaymentRequest returns for the chosen path and request.
            return paymentApi.submitPaymentRequest(path, paymentRequest);
        }
    }
}
