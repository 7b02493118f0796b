package app.network;

import am.Body;
import am.DELETE;
import am.GET;
import am.Header;
import am.HeaderMap;
import am.Headers;
import am.POST;
import am.PUT;
import am.Path;
import am.Query;
import am.QueryMap;
import am.Url;

import app.checkout.AppConstants;

import com.zaltevex.fawrypay.models.ForsaCreateTrxResponse;
import com.zaltevex.fawrypay.models.Governorate;
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans;
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse;

import gj.h_2;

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

import wl.Response;

public interface PaymentApi {

    /**
     * The profile id and merchant account number go in the query string, not in the body map.
     */
    @PUT("{apiPath}card-holder-name")
    h_2<ErrorResponse2> updateCardHolderName(@Path(value = "apiPath", encoded = true) String apiPath, @Body HashMap<String, String> body, @Query("customerProfileId") String customerProfileId, @Query("merchantAccountNumber") String merchantAccountNumber);

    @POST("{apiPath}valU/customers/verify")
    h_2<VerifyCustomerResponse> verifyValUCustomer(@Path(value = "apiPath", encoded = true) String apiPath, @Body VerifyCustomerRequest verifyCustomerRequest);

    /**
     * This call carries no body; the reference number in the query string identifies the
     * transaction.
     */
    @POST("{apiPath}souhoola/review-transaction")
    h_2<Response<SoholaResponse>> reviewSouhoolaTransaction(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    /**
     * Several methods post to payments/charge and differ only in how the reply is parsed. Pick the
     * one whose result type matches the expected reply.
     */
    @POST("{apiPath}payments/charge")
    h_2<ExternalPaymentSuccessData> submitPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body PaymentRequest paymentRequest);

    /**
     * Four methods post to the same service/ path with different result types. The caller must
     * pick the one that matches the reply to the body it sends.
     */
    @POST("{apiPath}service/")
    h_2<MerchantData> postServiceStatus(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}payments/charge")
    h_2<ExternalPaymentSuccessData> submitPaymentRequest(@Path(value = "apiPath", encoded = true) String apiPath, @Body PaymentRequest paymentRequest);

    @Headers({"Content-Type: application/json"})
    @POST("{apiPath}payments/charge")
    h_2<ExternalPaymentSuccessData> submitJsonPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * The language is fixed to en-gb in the template. phoneNumber is not marked encoded, so its
     * reserved characters are escaped.
     */
    @GET("{apiPath}valU/customers/{phoneNumber}/status?language=en-gb")
    h_2<CustomerStatusResponse> getValUCustomerStatus(@Path(value = "apiPath", encoded = true) String apiPath, @Path("phoneNumber") String phoneNumber);

    @GET("{apiPath}souhoola/edit-downpayment")
    h_2<Response<ArrayList<SoholaInstallmentPlans>>> editSouhoolaDownpayment(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query("referenceNumber") String referenceNumber,
            @Query("downpayment") String downpayment
    );

    @GET
    h_2<CardListResponse> fetchUrl(@Url String url);

    /**
     * Same as fetchUrl but for DELETE; the reply is parsed as BillResponse.
     */
    @DELETE
    h_2<BillResponse> deleteUrl(@Url String url);

    @POST("{apiPath}valU/installment-plans")
    h_2<ValuPlansResponse> createValUInstallmentPlans(@Path(value = "apiPath", encoded = true) String apiPath, @Body ValuPlansRequest valuPlansRequest);

    /**
     * Headers for this call come from the map rather than from fixed annotations.
     */
    @GET("{apiPath}lookups/govs?")
    h_2<List<Governorate>> getGovernorates(@Path(value = "apiPath", encoded = true) String apiPath, @HeaderMap HashMap<String, String> headers, @Query("beId") String beId);

    @GET("{apiPath}souhoola/select-tenure")
    h_2<Response<SoholaResponse>> selectSouhoolaTenure(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query("referenceNumber") String referenceNumber,
            @Query("tenure") String tenure,
            @Query("offerCode") String offerCode
    );

    @POST("{apiPath}service/")
    h_2<AnonymousPayResponse> postServiceBillerCategory(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}forsa/installment-plans")
    h_2<Response<ArrayList<ForsaCreateTrxResponse>>> createForsaInstallmentPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body ForsaCreateTrxRequest forsaCreateTrxRequest
    );

    @POST("{apiPath}mobile-wallet/check-payment")
    h_2<PaymentResponse> checkMobileWalletPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Query("source") String source, @Body HashMap<String, Object> body);

    @POST("{apiPath}service/")
    h_2<PaymentResultResponse> postServiceRequest(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * These values are marked encoded and are sent exactly as passed. The caller must
     * percent-encode a signature that holds reserved characters.
     */
    @GET("{apiPath}cards/cardToken")
    h_2<CardListResponse> getCardToken(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Query(value = "merchantCode", encoded = true) String merchantCode,
            @Query(value = "customerProfileId", encoded = true) String customerProfileId,
            @Query(value = "signature", encoded = true) String signature
    );

    @POST("{apiPath}service/")
    h_2<ShippingCalculationResponse> postServiceQuery(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    @POST("{apiPath}cards/cardToken")
    h_2<AddCardDetail> createCardToken(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body HashMap<String, Object> body
    );

    @POST("{apiPath}payments/charge")
    h_2<PaymentResponse> submitPaymentWithHeaders(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Header("Accept") String accept,
            @Header("Accept-Language") String acceptLanguage,
            @Body Object body
    );

    @POST("{apiPath}payments/charge")
    h_2<ValuInstallmentPlanResponse> submitPaymentRaw(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Body Object body
    );

    /**
     * accountNumber is likewise sent exactly as passed.
     */
    @GET("{apiPath}merchant/installment-plans")
    h_2<ArrayList<InstallmentPlanHolder>> getMerchantInstallmentPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @Header("Accept") String accept,
            @Header("Accept-Language") String acceptLanguage,
            @Query(value = "accountNumber", encoded = true) String accountNumber
    );

    @POST("{apiPath}merchant/promo/coupons/validate")
    h_2<GiftDiscount> validatePromoCoupon(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @QueryMap HashMap<String, String> queryParams,
            @Body Object body,
            @HeaderMap HashMap<String, String> headers
    );

    @POST("{apiPath}souhoola/installment-plans")
    h_2<Response<SoholaInstallmentPlansResponse>> createSouhoolaInstallmentPlans(@Path(value = "apiPath", encoded = true) String apiPath, @Body SoholaInstallmentPlansRequest soholaInstallmentPlansRequest);

    /**
     * Accept is widened to any type, and the reply is read as a plain String rather than parsed
     * into a model.
     */
    @Headers({"Accept: */*"})
    @POST("{apiPath}payments/init")
    h_2<String> initPayment(@Path(value = "apiPath", encoded = true) String apiPath, @Body HashMap<String, Object> body);

    /**
     * Same path as validatePromoCoupon but without a body; the reply is read as a list of
     * installment plans.
     */
    @POST("{apiPath}merchant/promo/coupons/validate")
    h_2<List<InstallmentPlanHolder>> validatePromoCouponPlans(
            @Path(value = "apiPath", encoded = true) String apiPath,
            @QueryMap HashMap<String, String> queryParams,
            @HeaderMap HashMap<String, String> headers
    );

    @POST("{apiPath}souhoola/cancel-transaction")
    h_2<Response<SoholaResponse>> cancelSouhoolaTransaction(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    @POST("{apiPath}payments/charge")
    h_2<BillResponse> submitPaymentResponse(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    /**
     * The reply's data is declared as Object, so nothing about its shape is checked here.
     */
    @POST("{apiPath}forsa/create-loan")
    h_2<Response<Object>> createForsaLoan(@Path(value = "apiPath", encoded = true) String apiPath, @Body ForsaCreateLoanRequest forsaCreateLoanRequest);

    @POST("{apiPath}souhoola/send-otp")
    h_2<Response<SoholaResponse>> sendSouhoolaOtp(@Path(value = "apiPath", encoded = true) String apiPath, @Query("referenceNumber") String referenceNumber);

    @POST("{apiPath}valU/otp-validate")
    h_2<ValidateOtpResponse> validateValUOtp(@Path(value = "apiPath", encoded = true) String apiPath, @Body ValidateOtpRequest validateOtpRequest);

    @POST("{apiPath}payments/charge")
    h_2<CardPaymentResponse> submitPaymentObject(@Path(value = "apiPath", encoded = true) String apiPath, @Body Object body);

    final class DefaultImpls {
        // The given path is not used: the default API URL is passed only when bit 1 of mask is set, otherwise null
        public static h_2 chargePaymentDefaults(PaymentApi paymentApi, String apiPath, PaymentRequest paymentRequest, int mask) {
            String path = (mask & 1) != 0 ? AppConstants.INSTANCE.getZALTEVEX_API_URL() : null;
            // Bit 2 drops the caller's request. Mask 3 sends the default URL with a null request,
            // while mask 1 keeps the request.
            if ((mask & 2) != 0) {
                paymentRequest = null;
            }
            return paymentApi.submitPaymentRequest(path, paymentRequest);
        }
    }
}
