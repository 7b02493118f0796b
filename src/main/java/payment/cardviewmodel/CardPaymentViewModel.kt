/*
 * Validates the card details entered at checkout, builds the payment request map and sends it
 * through the payment repository, using a 3-D Secure request for some card brands. Merchant info
 * is requested at construction and read later to decide how MC cards are sent. Outcomes of card
 * payment, including local validation errors, arrive on the makePayment LiveData. Anonymous pay
 * reports on anonymousPayResponseLive instead.
 */
package payment.cardviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.checkout.Resource
import app.checkout.Sha256Hasher
import app.payment.ui.PaymentViewModel2
import app.payment2.ZaltevexPaymentViewModel
import app.payment2.MerchantInfoViewModel
import app.resources.StringIds
import app.di.RepositoryModule
import app.rx.addTo
import app.checkout.CardExpiryTextWatcher
import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ShippingAddress
import com.zaltevex.fawrypay.utils.ZaltevexUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import payment.model.AnonymousPayResponse
import payment.model.CardPaymentResponse
import payment.model.DeliveryDataModel
import payment.model.MerchantData
import payment.model.PurchaseRequest
import payment.model.WalletAccount

// The repositories are RepositoryModule's singletons unless given (the screen's default factory passes only the application).
class CardPaymentViewModel @JvmOverloads constructor(private val mContext: Application , private val paymentRepository: PaymentViewModel2 = RepositoryModule.getMainRepository() ,private val merchantRepository: MerchantInfoViewModel = RepositoryModule.storeLazy.value ,private val financialTrxRepository: ZaltevexPaymentViewModel = RepositoryModule.sessionLazy.value) : AndroidViewModel(mContext)  {
    /**
     * Started at construction so the merchant LiveData can hold the account-type flags before
     * makePayment routes an MC card.
     */
    init {
        merchantRepository.loadMerchantInfo()
    }

    /**
     * Set by makePayment before any signature is made, because getSignature reads cardNumber and
     * cardPin from these fields, not from its arguments.
     */
    var cardNumber: String? = null
    var expiryDate: String? = null
    var cardPin: String? = null
    var confirmCardPin: String? = null
    val returnUrl = "https://www.google.com"
    /**
     * Sent as the selectedShippingAddress value of the request whenever a shipping address is
     * chosen, so it must be filled before makePayment.
     */
    var shippingAddressLocalModel: HashMap<String, Any?>? = null
    var deliveryDataModel: DeliveryDataModel? = null
    var shippingAddress: ShippingAddress? = null
    var loyaltyPoints: Double? = null
    var loyaltyPointsMonetary: Double? = null
    var loyaltyAccount :WalletAccount? = null


    /**
     * Each of these getters returns the repository's own LiveData, so posts made by the
     * repositories reach observers of the view model.
     */
    val  makePayment:LiveData<Resource<CardPaymentResponse>>
    get(){return paymentRepository._cardPaymentResponse}

    val merchant : MutableLiveData<Resource<MerchantData>>
        get() {return  merchantRepository.infoLiveData}

    val migsResponseWrapperLive : MutableLiveData<Resource<Any>>
        get(){ return financialTrxRepository.resultLiveData}

    val anonymousPayResponseLive : MutableLiveData<Resource<AnonymousPayResponse>>
        get(){return financialTrxRepository.statusLiveData}




     fun makePayment(
         cardNumber: String?,
         expiryDate: String?,
         cardPin:String?,
         confirmCardPin:String?,
         selectedShippingAddress: ShippingAddress?,
          selectedDeliveryType: DeliveryDataModel?,
         loyaltyPoints: Double? ,
         loyaltyPointsMonetary: Double?,
         loyaltyAccount : WalletAccount?,
         couponRequestModel: PurchaseRequest?
    ){
        // Assert Validation's
        this.cardNumber = cardNumber
        this.expiryDate = expiryDate
        this.cardPin = cardPin
        this.confirmCardPin = confirmCardPin
        // The month and year stay empty when the date is null or has no slash, because the
        // exception from !! or from index 1 is swallowed, and the length check below then rejects
        // them. Example: "08/27" gives month "08" and year "27".
        var cardExpiryMonth: String =  ""
        var cardExpiryYear: String = ""
        try{
            val expiryDateArray = expiryDate!!.split("/")
            cardExpiryMonth = expiryDateArray[0]
            cardExpiryYear = expiryDateArray[1]
        }catch (e:Exception){
        }

        // Checks run in order and only the first failure is posted, each with code 111. The card
        // number must have at least 16 characters, then the expiry is checked, then the CVV, which
        // needs at least 3 characters and a confirmation equal to it ignoring case.
        if (cardNumber == null || cardNumber.length < 16) {
            postError(111, mContext.getString(StringIds.error_valid_card))
        } else if ( expiryDate == null || cardExpiryMonth.length < 2 || cardExpiryYear.length < 2 || (cardExpiryMonth.length == 2 && cardExpiryMonth.toInt() > 12) || !CardExpiryTextWatcher.isValid(expiryDate) ) {
            postError(111, mContext.getString(StringIds.error_valid_expiry_date))
        } else if ( cardPin == null || cardPin.length < 3 || confirmCardPin == null
            || confirmCardPin.length < 3 || !confirmCardPin.equals(cardPin, true)) {
            postError(111, mContext.getString(StringIds.error_valid_card_pin))
        } else {

            // The base map from the helper gets the card fields and a first signature. The
            // optional keys below are added only when their inputs are non-null.
            val map = ZaltevexUtils.getBasePaymentModel("CARD")
            val signature = getSignature(false, cardExpiryMonth, cardExpiryYear)
            map.putAll(
                mapOf(
                    "cardNumber" to cardNumber,
                    "cardExpiryYear" to cardExpiryYear,
                    "cardExpiryMonth" to cardExpiryMonth,
                    "cvv" to cardPin,
                    "signature" to signature
                )
            )

            // Loyalty keys are added only when there is both an account and a points value. The
            // monetary value may still be null in the map.
            if (loyaltyAccount != null && loyaltyPoints != null) {
                map["loyaltyPoints"] = loyaltyPoints
                map["loyaltyPointsMonetary"] = loyaltyPointsMonetary
                map["loyaltyAccount"] = loyaltyAccount
            }

            if (selectedShippingAddress != null) {
                map["selectedShippingAddress"] = shippingAddressLocalModel
                map["selectedDeliveryType"] = selectedDeliveryType
            }

            if (couponRequestModel != null) {
                map["couponValidationRequest"] = couponRequestModel
            }

            // The brand comes from the card number. VC always takes the 3-D Secure path, MC takes
            // it only when the merchant's accTypesInfo.MC is true, and any other brand is sent as
            // a plain card payment.
            val finServiceType =
                ZaltevexUtils.getFinancialServiceTypeForCardNumber(cardNumber!!)
            val finServiceString = ZaltevexUtils.getStringNameForFinancialServiceType(finServiceType)

            when (finServiceString) {
                "VC" -> {
                    hitSecureCardPayment(
                        map,
                        cardExpiryMonth,
                        cardExpiryYear
                    )
                }
                "MC" -> {
                    // If merchant info has not loaded yet, the value is null, so an MC card falls
                    // through to the plain payment.
                    val accountTypesInfo = merchant.value?.data?.accTypesInfo
                    if (accountTypesInfo?.MC == true) {
                        hitSecureCardPayment(
                            map,
                            cardExpiryMonth,
                            cardExpiryYear
                        )
                    } else {
                        paymentRepository.hitCardPayment(map)
                    }
                }
                else -> {
                    paymentRepository.hitCardPayment(map)
                }
            }
        }
    }

    /**
     * Adds the 3-D Secure keys to the same map and sends it. The new signature replaces the one
     * makePayment stored under the same key.
     */
    private fun hitSecureCardPayment(
        map: HashMap<String, Any?>,
        cardExpiryMonth: String,
        cardExpiryYear: String
    ) {
        val signature = getSignature(true, cardExpiryMonth, cardExpiryYear)
        map.putAll(
            mapOf(
                Pair("enable3DS", true),
                Pair("authCaptureModePayment", ZaltevexSdk.getZaltevexLaunchModel()?.authCaptureMode),
                Pair("returnUrl", returnUrl),
                Pair("signature", signature)
            )
        )
        paymentRepository.hitCardPayment(map)
    }

    fun hitAnonymousPay(){
        // A response that is already held is posted again without a new request
        val cachedResponse = ZaltevexPaymentViewModel.lastPaymentStatus
        if (cachedResponse != null) {
            financialTrxRepository.statusLiveData.postValue(Resource.success(200, cachedResponse))
        } else {
            // With no cached status, observers first see loading. The call runs on the io
            // scheduler, its result goes to the repository callbacks on the main thread, and the
            // subscription joins the repository's disposables.
            financialTrxRepository.statusLiveData.postValue(Resource.loading(null))
            financialTrxRepository.disposables.addTo(
                financialTrxRepository.apiHelper
                    .anonymousPay(financialTrxRepository.buildRequest("AnonymousPay"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        { response -> financialTrxRepository.onAnonymousPaySuccess(response) },
                        { error -> financialTrxRepository.onAnonymousPayError(error) }
                    )
            )
        }
    }

    /**
     * Hashes with SHA-256 the concatenation of merchantCode, merchantRefNum, "CARD", the
     * charge-items total, the stored card number, year, month, the stored CVV and secretCode, in
     * that order. A null part is appended as the text null.
     */
    fun getSignature(
        is_3ds: Boolean,
        month: String,
        year: String
    ): String{
        val sb = StringBuilder()
        sb.append(ZaltevexSdk.getZaltevexLaunchModel()?.launchMerchantModel?.merchantCode)
        sb.append(ZaltevexSdk.getZaltevexLaunchModel()?.launchMerchantModel?.merchantRefNum)
        sb.append("CARD")
        sb.append(ZaltevexUtils.getTotalOfChargeItems())
        sb.append(cardNumber)
        sb.append(year)
        sb.append(month)
        sb.append(cardPin)
        sb.append(ZaltevexSdk.getZaltevexLaunchModel()?.launchMerchantModel?.secretCode)
        return Sha256Hasher.encryptToSHA256(sb.toString())

    }




    /**
     * Disposes the payment repository's work and is meant to be called when the host activity is
     * destroyed.
     */
    fun onActivityDestroyed() {
        paymentRepository.dispose()

    }

    /**
     * Posts an error Resource with the given code and message to the LiveData that makePayment
     * observers read, so validation failures reach the screen through the same stream.
     */
    fun postError(zaltevexError: Int, msg: String) {
        paymentRepository._cardPaymentResponse.postValue(Resource.error(zaltevexError , msg , null))
    }


}
