package app.network

import app.checkout.AppConstants
import com.zaltevex.fawrypay.ZaltevexSdk
import payment.model.BillRequest
import payment.model.ForsaCreateLoanRequest
import payment.model.ForsaCreateTrxRequest
import payment.model.PaymentRequest
import payment.model.PurchaseRequest
import payment.model.SoholaInstallmentPlansRequest
import payment.model.ValidateOtpRequest
import payment.model.ValuPlansRequest
import payment.model.VerifyCustomerRequest

/**
 * The payment SDK's calls to its gateway, as its repositories make them: each goes to PaymentApi
 * under the API path of the launch (AppConstants.ZALTEVEX_API_URL, "fawrypay-api/api/" unless
 * the launch model names another).
 */
class ApiWrapper(private val api: PaymentApi) {
    private val apiPath: String
        get() = AppConstants.INSTANCE.getZALTEVEX_API_URL()

    private val language: String
        get() = if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en" else "ar"

    fun initPayment(map: HashMap<String, Any>) = api.initPayment(apiPath, map)

    /** A request to the gateway's service (service/), answered with the merchant's data. */
    fun execute(request: BillRequest) = api.postServiceStatus(apiPath, request)

    fun updateCardHolderName(map: HashMap<String, String>, customerProfileId: String, merchantAccountNumber: String) =
        api.updateCardHolderName(apiPath, map, customerProfileId, merchantAccountNumber)

    /** The status of an order (the status check of the screenless SDK). */
    fun checkPaymentStatus(map: HashMap<String, Any>) = api.checkMobileWalletPayment(apiPath, null, map)

    /** A mobile-wallet payment: a request to pay sent to the mobile number, or a QR code. */
    fun mWalletPayment(map: Map<String, Any?>) = api.submitPaymentWithHeaders(apiPath, "application/json", language, map)

    fun makeCardPayment(paymentRequest: Any?) = api.submitPaymentObject(apiPath, paymentRequest)

    fun createPayRefNo(map: HashMap<String, Any>) = api.submitJsonPayment(apiPath, map)

    fun getInstalments(accountNumber: String?) =
        api.getMerchantInstallmentPlans(apiPath, "application/json", language, accountNumber)

    fun getCustomerStatus(phoneNumber: String) = api.getValUCustomerStatus(apiPath, phoneNumber)

    fun verifyValuCustomer(map: VerifyCustomerRequest) = api.verifyValUCustomer(apiPath, map)

    fun validateValuOTP(map: ValidateOtpRequest) = api.validateValUOtp(apiPath, map)

    fun getValuPlans(map: ValuPlansRequest) = api.createValUInstallmentPlans(apiPath, map)

    fun valuInstalmentPlans(map: HashMap<String, Any>) = api.submitPaymentRaw(apiPath, map)

    fun valuPayment(map: HashMap<String, Any>) = api.submitPaymentResponse(apiPath, map)

    fun payWithValu(map: PaymentRequest) = api.submitPayment(apiPath, map)

    fun payWithSohola(map: PaymentRequest) = api.submitPayment(apiPath, map)

    fun payWithForsa(map: PaymentRequest) = api.submitPaymentRequest(apiPath, map)

    fun getSoholaPlans(map: SoholaInstallmentPlansRequest) = api.createSouhoolaInstallmentPlans(apiPath, map)

    fun editSoholaDownPayment(refNumber: String, downPayment: String) =
        api.editSouhoolaDownpayment(apiPath, refNumber, downPayment)

    fun selectSoholaTenure(refNumber: String, tenure: String, offerCode: String) =
        api.selectSouhoolaTenure(apiPath, refNumber, tenure, offerCode)

    fun reviewSoholaTrx(refNumber: String) = api.reviewSouhoolaTransaction(apiPath, refNumber)

    fun sendSoholaOTP(refNumber: String) = api.sendSouhoolaOtp(apiPath, refNumber)

    fun cancelSoholaTrx(refNumber: String) = api.cancelSouhoolaTransaction(apiPath, refNumber)

    fun createForsaTrx(map: ForsaCreateTrxRequest) = api.createForsaInstallmentPlans(apiPath, map)

    fun createForsaLoan(map: ForsaCreateLoanRequest) = api.createForsaLoan(apiPath, map)

    /** The saved cards of a customer profile (cards/cardToken with the merchant's signature). */
    fun getCardToken(merchantCode: String?, customerProfileId: String?, signature: String?) =
        api.getCardToken(apiPath, merchantCode, customerProfileId, signature)

    /** Saves a card of the customer profile (a signed cards/cardToken request). */
    fun addCard(map: HashMap<String, Any?>) = api.createCardToken(apiPath, map)

    /** The saved cards at a signed URL (cards/cardToken?merchantCode=&customerProfileId=&signature=). */
    fun getCardsList(url: String) = api.fetchUrl(url)

    /** Deletes a saved card at a signed URL. */
    fun deleteCard(url: String) = api.deleteUrl(url)

    /** Uploads the launch's bill (service/, BillUploadRq) for the payment screen. */
    fun uploadBill(request: BillRequest) = api.postServiceRequest(apiPath, request)

    /** The anonymous payment's service request (the card screen after 3-D Secure), answered with the payment's status. */
    fun anonymousPay(request: BillRequest) = api.postServiceBillerCategory(apiPath, request)

    /** Checks a promo coupon against the purchase (merchant/promo/coupons/validate). */
    fun validateCoupon(request: PurchaseRequest, query: HashMap<String, String>) =
        api.validatePromoCoupon(apiPath, query, request, hashMapOf("Accept-Language" to language))
}
