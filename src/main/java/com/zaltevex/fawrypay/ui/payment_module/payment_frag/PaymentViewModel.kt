/*
 * Builds every payment request of the SDK's payment screens from the launch model and hands it to
 * a repository. makePayment picks the path by the selected method's code. Card charges, wallet
 * charges and reference requests are HashMaps started by base and given a signature, while the
 * instalment providers' requests start from chargeRequest. Answers come back on the LiveData
 * getters, which read the repositories' streams on each access. Only bill upload, coupon
 * validation and payment verification are subscribed here, and those subscriptions sit in
 * disposables until the screen or the view model ends.
 */
package com.zaltevex.fawrypay.ui.payment_module.payment_frag

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.Navigation
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cards.CardsViewModel
import app.checkout.AppConstants
import app.checkout.Resource
import app.checkout.Sha256Hasher
import app.checkout.SingleLiveEvent
import app.checkout.ToastHelper
import app.di.RepositoryModule
import app.network.NetworkException
import app.payment.ui.PaymentViewModel2
import app.payment2.GovernorateViewModel
import app.payment2.MerchantInfoViewModel
import app.payment2.ZaltevexPaymentViewModel
import app.resources.StringIds
import app.resources.ViewIds
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ForsaInstallmentPlanModels
import com.zaltevex.fawrypay.models.Governorate
import com.zaltevex.fawrypay.models.ShippingAddress
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse
import com.zaltevex.fawrypay.models.ForsaCreateTrxResponse
import com.zaltevex.fawrypay.models.TenureList
import com.zaltevex.fawrypay.models.ValUBillData
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import payment.model.CardDetail
import payment.model.CardDetail2
import payment.model.CardListResponse
import payment.model.ChargeRequest
import payment.model.CustomerStatusResponse
import payment.model.DeliveryDataModel
import payment.model.ExternalPaymentSuccessData
import payment.model.ForsaCreateLoanRequest
import payment.model.ForsaCreateTrxRequest
import payment.model.GiftDiscount
import payment.model.InquiryRequestModel
import payment.model.InstallmentPlanHolder
import payment.model.MerchantData
import payment.model.PaymentMethod
import payment.model.PaymentRequest
import payment.model.PaymentResponse
import payment.model.PurchaseRequest
import payment.model.ShippingCalculationResponse
import payment.model.SoholaInstallmentPlansRequest
import payment.model.SoholaResponse
import payment.model.ValUCustomerVerificationRequest
import payment.model.ValUOtpValidationRequest
import payment.model.ValidateOtpRequest
import payment.model.ValidateOtpResponse
import payment.model.ValuPlansRequest
import payment.model.ValuPlansResponse
import payment.model.VerifyCustomerRequest
import payment.model.VerifyCustomerResponse
import payment.model.WalletAccount

/**
 * The payment screen's view model, shared (activity scope) by the payment screen and the Valu,
 * Sohola and Forsa screens, and made again by the QR and receipt screens. It holds no requests of
 * its own: the merchant, payment, governorate and card repositories of RepositoryModule make
 * them (process singletons, so they are never disposed here) and its streams are theirs; it builds
 * the requests from the launch model and signs them with the merchant's secret code.
 */
class PaymentViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * Taken from RepositoryModule at construction rather than created here, so answers arrive on
     * the repositories' own LiveData.
     */
    private val paymentRepository: PaymentViewModel2 = RepositoryModule.getMainRepository()
    private val merchantRepository: MerchantInfoViewModel = RepositoryModule.storeLazy.value
    private val governorateRepository: GovernorateViewModel = RepositoryModule.cacheLazy.value
    private val financialTrxRepository: ZaltevexPaymentViewModel = RepositoryModule.sessionLazy.value
    private val cardsRepository: CardsViewModel = RepositoryModule.cardsLazy.value
    /**
     * Holds only the subscriptions made in this class (bill upload, coupon check, payment
     * verification); requests handed to a repository are not tracked here.
     */
    private val disposables = CompositeDisposable()
    /** The fees of the selected method, set by the payment screen and read by the instalment screens. */
    @get:JvmName("zaltevexFeesAmount")
    var zaltevexFees: Double = 0.0

    /**
     * The property's getter is renamed to zaltevexFeesAmount on the JVM so that it does not clash
     * with this function's signature getZaltevexFees().
     */
    fun getZaltevexFees(): Double = zaltevexFees

    /**
     * Set as soon as a coupon check starts, whatever its answer.
     */
    var couponCode: String? = null
    /**
     * Set only when a coupon check succeeds, so a failed check leaves the earlier accepted
     * request; makePaymentWithCard uses it as its default coupon.
     */
    var couponValidationRequest: PurchaseRequest? = null

    /**
     * These getters read the repository streams on each access; a new observer at once receives
     * the last value the repository posted, which may belong to an earlier request.
     */
    val initPayment: LiveData<Resource<String>> get() = paymentRepository._initPayment
    val merchant: LiveData<Resource<MerchantData>> get() = merchantRepository.infoLiveData
    /** Posted when the card method is chosen without card details: the card form opens. */
    val move = SingleLiveEvent<Boolean>()
    val governorateListLive: LiveData<Resource<List<Governorate>>> get() = governorateRepository.governoratesLiveData
    /**
     * Unlike most streams here, it belongs to this view model and is fed by checkCouponValidation.
     */
    val couponValidationResponseLive = SingleLiveEvent<Resource<GiftDiscount>>()
    val shippingCalculationLive: LiveData<Resource<ShippingCalculationResponse>> get() = governorateRepository.paymentLiveData
    val createPayRefNoResponse: LiveData<Resource<ExternalPaymentSuccessData>> get() = paymentRepository._createPayRefNoResponse
    val cardsListResponse: LiveData<Resource<CardListResponse>> get() = cardsRepository.singleCardsListResponse
    val mWalletR2PResponse: LiveData<Resource<PaymentResponse>> get() = paymentRepository._mWalletR2PPaymentResponse
    val mWalletSacnQrResponse: LiveData<Resource<PaymentResponse>> get() = paymentRepository._mWalletScaQrPaymentResponse
    val instalmentResponse: LiveData<Resource<ArrayList<InstallmentPlanHolder>>> get() = paymentRepository._getInstalmentsResponse
    /**
     * Fed only by verifyPaymentStatus.
     */
    val _verifyPaymentResponse = SingleLiveEvent<Resource<PaymentResponse>>()

    // instalment providers
    val getCustomerStatus: LiveData<Resource<CustomerStatusResponse>> get() = paymentRepository._getCustomerStatus
    val valuPlans: LiveData<Resource<ValuPlansResponse>> get() = paymentRepository._getValuPlans
    val verifyValuCustomer: LiveData<Resource<VerifyCustomerResponse>> get() = paymentRepository._verifyValuCustomer
    val validateValuOTP: LiveData<Resource<ValidateOtpResponse>> get() = paymentRepository._validateValuOTP
    val valuPaymentResponse: LiveData<Resource<ExternalPaymentSuccessData>> get() = paymentRepository._makeValuPayment
    val getSoholaPlans: LiveData<Resource<SoholaInstallmentPlansResponse>> get() = paymentRepository._getSoholaPlans
    val editSoholaDownPayment: LiveData<Resource<ArrayList<SoholaInstallmentPlans>>> get() = paymentRepository._editSoholaDownPayment
    val selectSoholaTenure: LiveData<Resource<SoholaResponse>> get() = paymentRepository._selectSoholaTenure
    val reviewSoholaTrx: LiveData<Resource<SoholaResponse>> get() = paymentRepository._reviewSoholaTrx
    val sendSoholaOTP: LiveData<Resource<SoholaResponse>> get() = paymentRepository._sendSoholaOTP
    val makeSoholaPayment: LiveData<Resource<ExternalPaymentSuccessData>> get() = paymentRepository._makeSoholaPayment
    val createForsaTrx: LiveData<Resource<ArrayList<ForsaCreateTrxResponse>>> get() = paymentRepository._createForsaTrx
    val createForsaLoan: LiveData<Resource<Any>> get() = paymentRepository._createForsaLoan
    val makeForsaPayment: LiveData<Resource<ExternalPaymentSuccessData>> get() = paymentRepository._makeForsaPayment

    /**
     * The phone's wallet apps that take the QR code: those with the wallet's notification
     * receiver (name = app label, code = package name, with its icon).
     */
    val supportedApplications: ArrayList<PaymentMethod>
        get() {
            // Computed afresh on every read, so an app installed or removed in the meantime shows
            // up; when no receiver matches, the list is empty.
            val pm = getApplication<Application>().packageManager
            val apps = ArrayList<PaymentMethod>()
            for (info in pm.queryBroadcastReceivers(Intent(WALLET_RECEIVER_ACTION), 0)) {
                val method = PaymentMethod()
                method.name = info.activityInfo.applicationInfo.loadLabel(pm).toString()
                method.code = info.activityInfo.packageName
                method.appIcon = info.activityInfo.applicationInfo.loadIcon(pm)
                apps.add(method)
            }
            return apps
        }

    /**
     * Read from the SDK on every use, so a new launch is picked up without rebuilding the view
     * model; with no launch, merchantCode is null and profileId is empty.
     */
    private val launch get() = ZaltevexSdk.zaltevexLaunchModel
    private val merchantCode: String? get() = launch?.launchMerchantModel?.merchantCode
    private val profileId: String get() = launch?.launchCustomerModel?.customerProfileId ?: ""
    /**
     * Any language other than ENGLISH gives "ar-gb".
     */
    private val language: String
        get() = if (ZaltevexSdk.language == ZaltevexSdk.Languages.ENGLISH) "en-gb" else "ar-gb"

    /** The launch model's signature, or sha256 of merchant code, reference, profile, method, amount, extra and secret. */
    private fun sign(method: String, amount: Any?, extra: String = ""): String =
        launch?.signature ?: Sha256Hasher.encryptToSHA256(
            "" + merchantCode + launch?.launchMerchantModel?.merchantRefNum + profileId + method +
                    amount + extra + launch?.launchMerchantModel?.secretCode
        )

    /**
     * Two decimals in the default locale, then convertArabic: a total of 150.5 becomes "150.50"
     * before conversion. Only chargeRequest signs this text; the other requests sign the map's
     * amount value.
     */
    private fun amountText(): String = ZaltevexUtils.convertArabic(String.format("%.2f", ZaltevexUtils.getTotalOfChargeItems()))

    fun getMerchants() {
        // The answer, including the paymentMethods that makePayment searches, arrives on merchant.
        merchantRepository.loadMerchantInfo()
    }

    @Suppress("UNCHECKED_CAST")
    fun initPayment() {
        // The cast is unchecked for the generics; a base model that is not a HashMap throws
        // ClassCastException here. The answer arrives on initPayment.
        paymentRepository.initPayment(ZaltevexUtils.getBaseModelForPaymentInit() as HashMap<String, Any>)
    }

    /** The card instalment plans of the merchant's account. */
    fun getInstallmentPlan() {
        // merchantCode may be null when no launch is set; plans arrive on instalmentResponse, and
        // validInstallmentPlans filters them.
        paymentRepository.hitGetInstalments(merchantCode)
    }

    fun getCardInstallmentList() {
        // Same request as getInstallmentPlan, under a second name.
        getInstallmentPlan()
    }

    /** Uploads the bill of the launch (its items) for the merchant's reference. */
    fun makeBillUploadRq() {
        // toString() on a null reference gives the text "null", so the bill is still requested
        // without a launch.
        val bill = financialTrxRepository.createBillRequest(launch?.launchMerchantModel?.merchantRefNum.toString())
        // The bill's states go to the repository's resultLiveData, not to a stream of this view
        // model; loading is posted before the request so observers see it first.
        financialTrxRepository.resultLiveData.postValue(Resource.loading(null))
        // Added to disposables, so clear() in onActivityDestroyed or onCleared stops a pending
        // upload.
        disposables.add(
            paymentRepository.apiHelper.uploadBill(bill)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ financialTrxRepository.resultLiveData.postValue(Resource.success(200, it)) },
                    { financialTrxRepository.resultLiveData.postValue(errorOf(it)) })
        )
    }

    fun getCardsListUrl(url: String) {
        // The list arrives on cardsListResponse.
        cardsRepository.getCardsListUrl(url)
    }

    /** The payment screen calls it on every change of method; the view model keeps no redeem state. */
    fun changeRedeemExpand() {
    }

    fun checkCouponValidation(code: String) {
        // Stored before the request, so couponCode names the last code tried, not the last one
        // accepted.
        couponCode = code
        // Sent with an empty item list and the total of the charge items.
        val request = PurchaseRequest(language, code, merchantCode.toString(), arrayListOf(), ZaltevexUtils.getTotalOfChargeItems())
        couponValidationResponseLive.postValue(Resource.loading(null))
        disposables.add(
            paymentRepository.apiHelper.validateCoupon(request, hashMapOf("merchantCode" to merchantCode.toString()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Kept only on success; a later card payment carries this request by default.
                    couponValidationRequest = request
                    couponValidationResponseLive.postValue(Resource.success(200, it))
                }, { couponValidationResponseLive.postValue(errorOf(it)) })
        )
    }

    /**
     * Pays with the selected method of the merchant's list: the card ones with a saved card or the
     * card details (without them the card form opens), the mobile wallet by a request to pay sent
     * to the number or by a QR code, the instalment providers (ValU, Souhoola, Forsa) on their own
     * screens, any other method by a reference to pay at a Zaltevex point.
     */
    fun makePayment(
        selectedCard: CardDetail?,
        isInstallment: Boolean,
        selectedPlan: Int?,
        sendNotification: Boolean?,
        scanQR: Boolean?,
        mobileNumber: String?,
        cardDetail: CardDetail2?,
        activity: Activity,
        selectedShippingAddress: ShippingAddress?,
        selectedDeliveryType: DeliveryDataModel?,
        loyaltyPoints: Double?,
        loyaltyPointsMonetary: Double?,
        loyaltyAccount: WalletAccount?,
        cashAccount: WalletAccount?,
        couponRequestModel: PurchaseRequest?,
        tips: Double?
    ) {
        // The first method marked selected in the merchant data; with nothing loaded or selected,
        // the user gets a toast and nothing is sent.
        val method = merchant.value?.data?.paymentMethods?.firstOrNull { it.selected }
        if (method == null) {
            ToastHelper.showToast(activity, activity.getString(StringIds.pmnt_method_not_available))
            return
        }
        // The VALU, SOUHOOLA and Forsa branches navigate in frame_layout_container, the container
        // BaseActivity fills with the SDK's NavHostFragment.
        when (method.code) {
            "PayUsingCC", "Installment", "FPCARD" -> {
                // An instalment needs a plan; null and -1 both mean none was chosen. A saved card
                // takes precedence over typed details.
                if (isInstallment && (selectedPlan == null || selectedPlan == -1)) {
                    ToastHelper.showToast(activity, activity.getString(StringIds.select_installment_plan_first))
                } else if (selectedCard != null) {
                    makePaymentWithCardToken(selectedCard, selectedPlan, couponRequestModel)
                } else if (cardDetail?.cardNumber.isNullOrEmpty()) {
                    // An empty or missing card number opens the card form instead of charging.
                    move.postValue(true)
                } else {
                    // Reaching this branch means cardDetail and its card number are not null.
                    makePaymentWithCard(cardDetail!!, selectedPlan, couponRequestModel)
                }
            }
            "MWALLET" -> {
                // QR wins when both options are on; the QR request carries no mobile number.
                if (scanQR == true) {
                    val map = walletMap(null, couponRequestModel)
                    paymentRepository.hitMWalletScanQrPayment(map)
                } else if (sendNotification == true && mobileNumber != null && ZaltevexUtils.isValidPhoneNumber(mobileNumber)) {
                    // A notification needs a number that ZaltevexUtils.isValidPhoneNumber accepts;
                    // otherwise, and when neither option is on, the user is asked for a correct
                    // number.
                    paymentRepository.hitMWalletR2PPayment(walletMap(mobileNumber, couponRequestModel))
                } else {
                    ToastHelper.showToast(activity, activity.getString(StringIds.please_enter_correct_phone_number))
                }
            }
            // the instalment providers' own screens: the customer's number first
            "VALU" -> Navigation.findNavController(activity, com.lorvonex.se7etak.R.id.frame_layout_container).navigate(ViewIds.action_paymentFragment_to_valuCustomerNumberFragment)
            "SOUHOOLA" -> Navigation.findNavController(activity, com.lorvonex.se7etak.R.id.frame_layout_container).navigate(ViewIds.action_paymentFragment_to_soholaCustomerNumberFragment)
            "Forsa" -> Navigation.findNavController(activity, com.lorvonex.se7etak.R.id.frame_layout_container).navigate(ViewIds.action_paymentFragment_to_forsaCustomerNumberFragment)
            else -> {
                // Any other method code creates a reference number, signed over the amount the
                // base model put in the map; the answer comes on createPayRefNoResponse.
                val code = method.code.toString()
                val map = base(code, couponRequestModel)
                map["signature"] = sign(code, map["amount"])
                paymentRepository.hitCreatePayRefNo(map)
            }
        }
    }

    private fun base(method: String, coupon: PurchaseRequest?): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        // HashMap<String, Any> holds no nulls here, so base-model entries with a null value are
        // left out rather than sent.
        for ((key, value) in ZaltevexUtils.getBasePaymentModel(method)) if (value != null) map[key] = value
        // The coupon request goes in as one object, not as separate fields.
        if (coupon != null) map["couponValidationRequest"] = coupon
        return map
    }

    /** A wallet charge, signed as the screenless wallet payment signs it (the number after the amount). */
    private fun walletMap(mobileNumber: String?, coupon: PurchaseRequest?): HashMap<String, Any> {
        val map = base("MWALLET", coupon)
        // A QR charge signs with an empty extra and a request to pay signs with the mobile number,
        // which is appended after the amount in the hashed text.
        map["signature"] = sign("MWALLET", map["amount"], mobileNumber ?: "")
        // Only a request to pay carries the debited number.
        if (mobileNumber != null) map["debitMobileWalletNo"] = mobileNumber
        return map
    }

    /** A card charge with the typed card; its answer (or its 3-D Secure page) comes on mWalletR2PResponse. */
    fun makePaymentWithCard(card: CardDetail2, selectedPlan: Int? = null, coupon: PurchaseRequest? = couponValidationRequest) {
        val map = base("CARD", coupon)
        // toString() turns a null card field into the text "null", which is then sent; the
        // signature below concatenates the same fields.
        map["cardNumber"] = card.cardNumber.toString()
        map["cardExpiryYear"] = card.cardExpiryYear.toString()
        map["cardExpiryMonth"] = card.cardExpiryMonth.toString()
        map["cvv"] = card.cvv.toString()
        map["cardHolderName"] = card.cardHolderName.toString()
        // The plan id goes in only when one was chosen; -1 counts as none.
        if (selectedPlan != null && selectedPlan != -1) map["installmentPlanId"] = selectedPlan
        // signed as the card screen signs it (CardPaymentViewModel.getSignature): no profile id, the total as a Double
        map["signature"] = launch?.signature ?: Sha256Hasher.encryptToSHA256(
            "" + merchantCode + launch?.launchMerchantModel?.merchantRefNum + "CARD" + ZaltevexUtils.getTotalOfChargeItems() +
                    card.cardNumber + card.cardExpiryYear + card.cardExpiryMonth + card.cvv + launch?.launchMerchantModel?.secretCode
        )
        paymentRepository.hitMWalletR2PPayment(map)
    }

    private fun makePaymentWithCardToken(card: CardDetail, selectedPlan: Int?, coupon: PurchaseRequest?) {
        val map = base("CARD", coupon)
        map["cardToken"] = card.token.toString()
        if (selectedPlan != null && selectedPlan != -1) map["installmentPlanId"] = selectedPlan
        // Signed through sign, so unlike the typed card this includes the profile id, with the
        // token as the extra text; the answer also comes on mWalletR2PResponse.
        map["signature"] = sign("CARD", map["amount"], card.token.toString())
        paymentRepository.hitMWalletR2PPayment(map)
    }

    /** The plans open to this card: those of the instalment method whose amount range holds the total. */
    fun validInstallmentPlans(
        cardNumber: String,
        plans: ArrayList<InstallmentPlanHolder>,
        paymentMethod: PaymentMethod?
    ): ArrayList<InstallmentPlanHolder> {
        val total = ZaltevexUtils.getTotalOfChargeItems()
        val valid = ArrayList<InstallmentPlanHolder>()
        // A card number shorter than six characters gives no plans at all.
        if (cardNumber.length < 6) return valid
        for (holder in plans) {
            // Holders without a plan are skipped.
            val plan = holder.installmentPlan ?: continue
            // A missing bound is open. With a total of 1000, a 500 to 5000 plan stays and a 2000
            // to 6000 plan is dropped.
            if ((plan.minAmount ?: 0.0) <= total && total <= (plan.maxAmount ?: Double.MAX_VALUE)) valid.add(holder)
        }
        return valid
    }

    /** Checks a wallet order's status at the gateway (the receipt's verify button). */
    fun verifyPaymentStatus(referenceNumber: String) {
        // Loading is posted before the request, so the receipt sees it first.
        _verifyPaymentResponse.postValue(Resource.loading(null))
        @Suppress("UNCHECKED_CAST")
        val map = ZaltevexUtils.getBaseRequestForPaymentVerification(referenceNumber) as HashMap<String, Any>
        disposables.add(
            paymentRepository.checkPaymentStatus(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // A reply with any other status code becomes an error carrying that code, or
                    // 112 when it has none, with the reply itself as data.
                    if (it.statusCode == 200) _verifyPaymentResponse.postValue(Resource.success(200, it))
                    else _verifyPaymentResponse.postValue(Resource.error(it.statusCode ?: 112, "${it.statusDescription}", it))
                }, { _verifyPaymentResponse.postValue(errorOf(it)) })
        )
    }

    /**
     * A NetworkException becomes error 113 with a fixed message; any other failure becomes 112
     * with the exception's message, which reads "null" when it has none.
     */
    private fun <T> errorOf(e: Throwable): Resource<T> =
        if (e is NetworkException) Resource.error(113, "Check internet", null)
        else Resource.error(112, e.message.toString(), null)

    // ---- instalment providers: the charge of the launch, then each provider's own request ----

    private fun chargeRequest(method: String): ChargeRequest = ChargeRequest(
        merchantCode = merchantCode,
        merchantRefNum = launch?.launchMerchantModel?.merchantRefNum,
        customerProfileId = launch?.launchCustomerModel?.customerProfileId,
        customerMobile = launch?.launchCustomerModel?.customerMobile,
        customerEmail = launch?.launchCustomerModel?.customerEmail,
        customerName = launch?.launchCustomerModel?.customerName,
        chargeItems = launch?.chargeItems,
        signature = sign(method, amountText()),
        paymentSource = "SDK_ANDROID",
        language = language,
        paymentMethod = method,
        amount = ZaltevexUtils.getTotalOfChargeItems()
    )

    private fun paymentRequest(method: String, otp: String, orderRefNum: String): PaymentRequest {
        val c = chargeRequest(method)
        // Copies the charge request and adds the OTP and order reference; the signature is the
        // charge's own, so neither of these is part of the signed text.
        return PaymentRequest(
            merchantCode = c.merchantCode, merchantRefNum = c.merchantRefNum,
            customerProfileId = c.customerProfileId, customerMobile = c.customerMobile,
            customerEmail = c.customerEmail, customerName = c.customerName, chargeItems = c.chargeItems,
            signature = c.signature, paymentSource = c.paymentSource, language = c.language,
            paymentMethod = method, amount = c.amount, otpValue = otp, orderRefNumber = orderRefNum
        )
    }

    fun getCustomerStatus(mobile: String) {
        // The answer arrives on the getCustomerStatus property of the same name.
        paymentRepository.getCustomerStatus(mobile)
    }

    fun getValuPlans(mobile: String, cashBackAmount: Double = 0.0, downPayment: Double = 0.0, touAmount: Double = 0.0) {
        // The whole charge total is the product price and the merchant reference is its order id;
        // the other amounts default to 0.
        val product = payment.model.ProductList(
            cashbackAmount = cashBackAmount, downPayment = downPayment, toUAmount = touAmount,
            productPrice = ZaltevexUtils.getTotalOfChargeItems(), orderId = launch?.launchMerchantModel?.merchantRefNum
        )
        paymentRepository.getValuPlans(ValuPlansRequest(chargeRequest("VALU"), InquiryRequestModel(mobile, arrayListOf(product))))
    }

    fun verifyValuCustomer(
        mobile: String, orderRefNo: String, financedAmount: Double, downPayment: Double,
        toUAmount: Double, cashbackAmount: Double, tenure: TenureList
    ) {
        // Admin fees and tenor months come from the chosen tenure; the financed amount and the
        // other amounts pass through as given.
        paymentRepository.verifyValuCustomer(
            VerifyCustomerRequest(
                chargeRequest("VALU"),
                ValUCustomerVerificationRequest(
                    mobile, orderRefNo, tenure.adminFees, downPayment, toUAmount, cashbackAmount,
                    tenure.tenorMonth, financedAmount
                )
            )
        )
    }

    fun validateValuOTP(otp: String, mobile: String, orderRefNo: String) {
        // The answer arrives on validateValuOTP.
        paymentRepository.validateValuOTP(ValidateOtpRequest(chargeRequest("VALU"), ValUOtpValidationRequest(mobile, orderRefNo, otp)))
    }

    fun makePaymentWithValu(bill: ValUBillData) {
        // A null OTP or order reference in the bill becomes the text "null".
        val request = paymentRequest("VALU", bill.otpValue.toString(), bill.orderRefNo.toString())
        // The bill is attached to the request after it is built; the answer comes on
        // valuPaymentResponse.
        request.valUBillData = bill
        paymentRepository.payWithValu(request)
    }

    fun getSoholaPlans(customerNumber: String, customerPassword: String) {
        // The signed charge request goes with the customer's number and password; plans arrive on
        // getSoholaPlans.
        paymentRepository.getSoholaPlans(SoholaInstallmentPlansRequest(chargeRequest("SOUHOOLA"), customerNumber, customerPassword))
    }

    fun editSoholaDownpayment(refNumber: String, downPayment: String) {
        // Sent by reference number alone, with no charge request or signature; the answer comes on
        // editSoholaDownPayment.
        paymentRepository.editSoholaDownPayment(refNumber, downPayment)
    }

    fun selectSoholaTenure(refNumber: String, tenure: String, offerCode: String) {
        paymentRepository.selectSoholaTenure(refNumber, tenure, offerCode)
    }

    fun reviewSoholaTrx(refNumber: String) {
        paymentRepository.reviewSoholaTrx(refNumber)
    }

    fun sendSoholaOTP(orderRefNum: String) {
        paymentRepository.sendSoholaOTP(orderRefNum)
    }

    fun cancelSoholaTrx(orderRefNum: String) {
        // No stream of this view model carries the answer to a cancel.
        paymentRepository.cancelSoholaTrx(orderRefNum)
    }

    /**
     * Built for the screen to pass to makeSoholaPayment, whose answer arrives on
     * makeSoholaPayment.
     */
    fun getSoholaPaymentRequestBody(otp: String, orderRefNum: String): PaymentRequest =
        paymentRequest("SOUHOOLA", otp, orderRefNum)

    fun makeSoholaPayment(request: PaymentRequest) {
        paymentRepository.payWithSohola(request)
    }

    fun createForsaTrx(mobile: String, downPayment: Double) {
        // The answer arrives on createForsaTrx as a list.
        paymentRepository.createForsaTrx(ForsaCreateTrxRequest(chargeRequest("Forsa"), mobile, null, downPayment))
    }

    fun createForsaLoan(plan: ForsaInstallmentPlanModels, customerNumber: String, downPayment: String, orderRefNumber: String) {
        // Unlike the other Forsa calls, this request is not built from chargeRequest, so no
        // signature is computed here.
        paymentRepository.createForsaLoan(ForsaCreateLoanRequest(customerNumber, plan, downPayment, orderRefNumber))
    }

    fun getForsaPaymentRequestBody(otp: String, orderRefNum: String): PaymentRequest =
        paymentRequest("Forsa", otp, orderRefNum)

    fun makeForsaPayment(request: PaymentRequest) {
        paymentRepository.payWithForsa(request)
    }

    /** Ends this screen's own requests; the repositories live on for the next launch. */
    fun onActivityDestroyed() {
        // clear() disposes pending subscriptions but leaves disposables usable, so this view model
        // can still make requests afterwards.
        disposables.clear()
    }

    override fun onCleared() {
        // Same as onActivityDestroyed, run when the owning store clears the view model.
        disposables.clear()
    }

    companion object {
        /**
         * The action the wallet apps' receivers declare; supportedApplications looks them up by
         * it.
         */
        private const val WALLET_RECEIVER_ACTION = "com.selvetor.android.mwallet2.NotificationReceiverAction"
    }
}
