/*
 * Sends the payment backend's card, mobile wallet, installment and financing requests and reports
 * each outcome to screens through observable event fields. Most public methods first post
 * Resource.loading to their own field. They then run an apiHelper call that subscribes on the io
 * scheduler and delivers on the main thread, and turn the reply into Resource.success or
 * Resource.error on that same field. Each of those subscriptions is handed to compositeDisposable,
 * which dispose() releases as a whole. A NetworkException becomes an error with code 113 and
 * "Check internet"; other throwables, and exceptions raised while mapping a reply, go to
 * ThrowableErrorPoster or ErrorPoster with code 112. checkPaymentStatus, the two screenless wallet
 * methods and updateCardHolderName return the scheduled Single instead and leave subscribing to
 * the caller.
 */
package app.payment.ui

import androidx.lifecycle.MutableLiveData

import app.checkout.AppConstants
import app.checkout.Resource
import app.checkout.SingleLiveEvent
import app.network.NetworkException
import app.delegate.BaseViewModel2
import retrofit2.Response
import com.google.gson.GsonBuilder
import app.payment2.ErrorPoster
import app.payment2.ThrowableErrorPoster
import app.rx.addTo

import com.zaltevex.fawrypay.ZaltevexSdk
import com.zaltevex.fawrypay.models.ForsaCreateTrxResponse
import com.zaltevex.fawrypay.models.SoholaInstallmentPlans
import com.zaltevex.fawrypay.models.SoholaInstallmentPlansResponse

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.TimeUnit

import payment.model.SoholaInstallmentPlansRequest
import payment.model.SoholaResponse
import payment.model.ForsaCreateLoanRequest
import payment.model.ForsaCreateTrxRequest
import payment.model.ErrorResponse2
import payment.model.CustomerStatusResponse
import payment.model.InstallmentPlanHolder
import payment.model.ValidateOtpRequest
import payment.model.ValidateOtpResponse
import payment.model.ValuInstallmentPlanResponse
import payment.model.PaymentResponse
import payment.model.ValuPlansResponse
import payment.model.ValuPlansRequest
import payment.model.VerifyCustomerRequest
import payment.model.VerifyCustomerResponse
import payment.model.CardPaymentResponse
import payment.model.PaymentRequest
import payment.model.ExternalPaymentSuccessData
import payment.model.BillResponse

/**
 * View model for the payment API calls.
 */
class PaymentViewModel2 : BaseViewModel2() {
    /**
     * Holds the subscription of every method that posts to an event field, so dispose() can end
     * them together; the methods that return a Single add nothing here. The property is never
     * reassigned in this class, so after dispose() the same disposed instance stays in place, and
     * RxJava's CompositeDisposable disposes anything added to it after it has been disposed.
     */
    private var compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Fixed value, read only by hitMWalletR2PPayment and hitMWalletScanQrPayment as the left side
     * of their comparison with AppConstants.flavor_registered.
     */
    val flavorName = "anonymousFlow"

    /**
     * Each event field below is fed by one method (or, for a few fields noted below, a small group
     * of methods), which posts a loading Resource first and then whatever its callbacks post. The
     * underscore-prefixed fields are public here, so screens observe them directly. This one takes
     * hitCardPayment's CardPaymentResponse.
     */
    val _cardPaymentResponse = SingleLiveEvent<Resource<CardPaymentResponse>>()
    /**
     * Filled by hitCreatePayRefNo with the ExternalPaymentSuccessData reply, both on success and
     * inside an error Resource.
     */
    val _createPayRefNoResponse = SingleLiveEvent<Resource<ExternalPaymentSuccessData>>()
    /**
     * hitMWalletR2PPayment posts here and hitMWalletScanQrPayment posts to the next field,
     * although both send the same wallet request; keeping two fields means an observer of one flow
     * never sees the other flow's result.
     */
    val _mWalletR2PPaymentResponse = SingleLiveEvent<Resource<PaymentResponse>>()
    val _mWalletScaQrPaymentResponse = SingleLiveEvent<Resource<PaymentResponse>>()
    /**
     * Takes the BillResponse from hitValuPayment. It is a different field from _makeValuPayment,
     * which payWithValu fills with ExternalPaymentSuccessData, so observers must pick the field
     * that matches the method they call.
     */
    val makeValuPayment = SingleLiveEvent<Resource<BillResponse>>()
    /**
     * Fed by hitValuInstalmentPlansApi; error Resources here still carry the full reply as data.
     */
    val valuPaymentInstallmentPlanResponse =
        SingleLiveEvent<Resource<ValuInstallmentPlanResponse>>()
    /**
     * Fed by hitGetInstalments; success always carries code 200 and the list exactly as the
     * endpoint returned it.
     */
    val _getInstalmentsResponse =
        SingleLiveEvent<Resource<ArrayList<InstallmentPlanHolder>>>()
    /**
     * Fed by initPayment; a success holds the raw string body of the reply.
     */
    val _initPayment = SingleLiveEvent<Resource<String>>()
    /**
     * This field and the next three are decided by the reply's responseCode string rather than by
     * an HTTP or statusCode value; getCustomerStatus, getValuPlans, verifyValuCustomer and
     * validateValuOTP feed them in that order.
     */
    val _getCustomerStatus = SingleLiveEvent<Resource<CustomerStatusResponse>>()
    val _getValuPlans = SingleLiveEvent<Resource<ValuPlansResponse>>()
    val _verifyValuCustomer = SingleLiveEvent<Resource<VerifyCustomerResponse>>()
    val _validateValuOTP = SingleLiveEvent<Resource<ValidateOtpResponse>>()
    /**
     * A plain MutableLiveData rather than a SingleLiveEvent, and no method of this class writes to
     * it.
     */
    val findVouchersHistoryLiveData = MutableLiveData<Resource<ArrayList<Any>>>()

    /**
     * Fed by payWithValu and the next one by payWithForsa; both use the statusCode == 200 rule.
     */
    val _makeValuPayment = SingleLiveEvent<Resource<ExternalPaymentSuccessData>>()
    val _makeForsaPayment = SingleLiveEvent<Resource<ExternalPaymentSuccessData>>()

    //Sohola
    val _getSoholaPlans = SingleLiveEvent<Resource<SoholaInstallmentPlansResponse>>()
    /**
     * Fed by editSoholaDownPayment with the plan list returned after the down payment changes.
     */
    val _editSoholaDownPayment =
        SingleLiveEvent<Resource<ArrayList<SoholaInstallmentPlans>>>()
    /**
     * This field and the next three are fed by selectSoholaTenure, cancelSoholaTrx,
     * reviewSoholaTrx and sendSoholaOTP; all carry a SoholaResponse body on HTTP 200 and a
     * description parsed from the error body otherwise.
     */
    val _selectSoholaTenure = SingleLiveEvent<Resource<SoholaResponse>>()
    val _cancelSoholaTrx = SingleLiveEvent<Resource<SoholaResponse>>()
    val _reviewSoholaTrx = SingleLiveEvent<Resource<SoholaResponse>>()
    val _sendSoholaOTP = SingleLiveEvent<Resource<SoholaResponse>>()
    /**
     * Fed by payWithSohola, which decides success by the reply's statusCode field.
     */
    val _makeSoholaPayment = SingleLiveEvent<Resource<ExternalPaymentSuccessData>>()

    //forsa
    val _createForsaTrx = SingleLiveEvent<Resource<ArrayList<ForsaCreateTrxResponse>>>()
    /**
     * Fed by createForsaLoan; the data type is Any, so observers have to cast the success body
     * themselves.
     */
    val _createForsaLoan = SingleLiveEvent<Resource<Any>>()

    /**
     * Sends refNumber to the cancel endpoint and posts the outcome to _cancelSoholaTrx. The reply
     * arrives as a whole HTTP Response, so the status code, not a field of the body, decides the
     * result. Exactly 200 posts success with the body. Any other code posts an error whose message
     * is the description Gson reads from the error body as a SoholaResponse, with the Response
     * body as data.
     */
    fun cancelSoholaTrx(refNumber: String) {
        _cancelSoholaTrx.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .cancelSoholaTrx(refNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SoholaResponse> ->
                        try {
                            // Only 200 counts as success. A 201 reply is successful to Retrofit,
                            // so its body is filled, yet it is posted here as an error carrying
                            // that body. For 4xx and 5xx replies Retrofit leaves body null, so the
                            // error Resource then has null data.
                            if (response.code == 200) {
                                _cancelSoholaTrx.postValue(Resource.success(response.code, response.body))
                            } else {
                                // errorBody().string() reads the OkHttp stream, which can be
                                // consumed only once. When there is no error body, or it holds no
                                // JSON, Gson returns null, the description access throws, and the
                                // catch below reports it through ErrorPoster instead. When the
                                // JSON simply lacks description, the message becomes an empty
                                // string.
                                _cancelSoholaTrx.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // Every exception raised while mapping the reply, including one from
                            // parsing the error body, ends here with code 112 and null data, aimed
                            // at the same field, so observers still get a final post after
                            // loading.
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _cancelSoholaTrx)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                // NetworkException is tested first, so connectivity failures get
                                // code 113 and a fixed text instead of the generic path below.
                                _cancelSoholaTrx.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                // Every other Throwable goes here; the parameter is nullable and a
                                // null value fails the NetworkException test, so it takes this
                                // branch as well.
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _cancelSoholaTrx)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Returns the status request already set to run on the io scheduler and deliver on the main
     * thread, but does not subscribe. Nothing is sent until the caller subscribes, no loading or
     * result is posted to any field, and compositeDisposable does not hold the subscription, so
     * the caller must dispose it. The map goes to apiHelper unchanged.
     */
    fun checkPaymentStatus(map: HashMap<String, Any>): Single<PaymentResponse> {
        return apiHelper
            .checkPaymentStatus(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Posts the loan creation outcome to _createForsaLoan using the HTTP status rule: 200 gives
     * success with the untyped body. Any other code gives an error whose message is read from the
     * error body through the SoholaInstallmentPlansResponse class, so only a description field in
     * that JSON reaches the message.
     */
    fun createForsaLoan(map: ForsaCreateLoanRequest) {
        _createForsaLoan.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .createForsaLoan(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<Any> ->
                        try {
                            // Example: a 200 reply posts success(200, body); a 422 reply whose
                            // error JSON has description "x" posts error(422, "x", null), since
                            // Retrofit leaves body null for unsuccessful replies.
                            if (response.code == 200) {
                                _createForsaLoan.postValue(Resource.success(response.code, response.body))
                            } else {
                                _createForsaLoan.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaInstallmentPlansResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            // The same ErrorPoster path as the other calls, reached for example
                            // when the error body cannot be parsed.
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _createForsaLoan)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _createForsaLoan.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _createForsaLoan)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the transaction request and posts the ForsaCreateTrxResponse list from a 200 reply to
     * _createForsaTrx. The list is passed on without inspection, so an empty list is still a
     * success. Non-200 messages come from the error body read as SoholaInstallmentPlansResponse.
     */
    fun createForsaTrx(map: ForsaCreateTrxRequest) {
        _createForsaTrx.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .createForsaTrx(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<ArrayList<ForsaCreateTrxResponse>> ->
                        try {
                            // Example: 200 with a two-item list posts success(200, list); 400
                            // posts error(400, description, null).
                            if (response.code == 200) {
                                _createForsaTrx.postValue(Resource.success(response.code, response.body))
                            } else {
                                _createForsaTrx.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaInstallmentPlansResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _createForsaTrx)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _createForsaTrx.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _createForsaTrx)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the reference number and the new down payment, both strings passed on without local
     * validation or formatting. A 200 reply posts the returned SoholaInstallmentPlans list to
     * _editSoholaDownPayment. Error text is read through SoholaInstallmentPlansResponse, while the
     * other refNumber calls read it through SoholaResponse.
     */
    fun editSoholaDownPayment(refNumber: String, downPayment: String) {
        _editSoholaDownPayment.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .editSoholaDownPayment(refNumber, downPayment)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<ArrayList<SoholaInstallmentPlans>> ->
                        try {
                            // The list is taken from the body as is; observers get the server's
                            // plans for the new down payment and nothing cached here.
                            if (response.code == 200) {
                                _editSoholaDownPayment.postValue(Resource.success(response.code, response.body))
                            } else {
                                _editSoholaDownPayment.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaInstallmentPlansResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _editSoholaDownPayment)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _editSoholaDownPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _editSoholaDownPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends phoneNumber unchanged and posts to _getCustomerStatus. Here the callback receives the
     * decoded body itself rather than a Response, so success depends on its responseCode string:
     * "0" posts success with a fixed code 200. Any other value, including null, posts an error
     * that still carries the reply.
     */
    fun getCustomerStatus(phoneNumber: String) {
        _getCustomerStatus.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .getCustomerStatus(phoneNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: CustomerStatusResponse ->
                        try {
                            // Example: responseCode "0" posts success(200, response). responseCode
                            // "7" with statusCode 404 posts error(404, responseDesc, response).
                            // responseCode "7" with a null statusCode posts error(200, ...), so an
                            // error Resource can carry 200. A null responseDesc turns into the
                            // text "null" through the string template.
                            val resource = if (response.responseCode == "0") {
                                Resource.success(200, response)
                            } else {
                                Resource.error(
                                    response.statusCode
                                        ?: 200,
                                    "${response.responseDesc}",
                                    response
                                )
                            }
                            // The Resource is built first and posted once, so every branch of the
                            // if reaches the same postValue.
                            _getCustomerStatus.postValue(resource)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _getCustomerStatus)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _getCustomerStatus.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _getCustomerStatus)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Requests plans for the given request object. A 200 reply posts the whole
     * SoholaInstallmentPlansResponse to _getSoholaPlans; otherwise the error body is read through
     * the same class for its description.
     */
    fun getSoholaPlans(map: SoholaInstallmentPlansRequest) {
        _getSoholaPlans.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .getSoholaPlans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SoholaInstallmentPlansResponse> ->
                        try {
                            // Example: 200 posts success(200, plans response); 503 with no error
                            // body ends in the catch, because Gson yields null and the description
                            // access throws.
                            if (response.code == 200) {
                                _getSoholaPlans.postValue(Resource.success(response.code, response.body))
                            } else {
                                _getSoholaPlans.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaInstallmentPlansResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _getSoholaPlans)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _getSoholaPlans.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _getSoholaPlans)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Posts the plans reply to _getValuPlans with the same responseCode rule as getCustomerStatus:
     * only "0" succeeds, with code 200. The error code falls back to 200 when statusCode is null,
     * and the reply stays attached in both cases.
     */
    fun getValuPlans(map: ValuPlansRequest) {
        _getValuPlans.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .getValuPlans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: ValuPlansResponse ->
                        try {
                            // Example: responseCode "1" and statusCode 400 post error(400,
                            // responseDesc, response); responseCode "0" posts success(200,
                            // response), whatever statusCode holds.
                            val resource = if (response.responseCode == "0") {
                                Resource.success(200, response)
                            } else {
                                Resource.error(
                                    response.statusCode
                                        ?: 200,
                                    "${response.responseDesc}",
                                    response
                                )
                            }
                            _getValuPlans.postValue(resource)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _getValuPlans)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _getValuPlans.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _getValuPlans)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the card payment map through makeCardPayment, which hands it to apiHelper unchanged,
     * and posts to _cardPaymentResponse. The reply's statusCode field decides the outcome, and the
     * error branch keeps the whole reply as data.
     */
    fun hitCardPayment(map: Map<String, Any?>) {
        _cardPaymentResponse.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            makeCardPayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { t_: CardPaymentResponse ->
                        try {
                            // Example: statusCode 200 posts success(200, t_); statusCode 402 posts
                            // error(402, statusDescription, t_). A null statusCode meets the first
                            // test, the !! then throws a NullPointerException, and the catch hands
                            // it to ErrorPoster with 112, so no error Resource carries the reply
                            // in that case. A null statusDescription becomes the text "null".
                            if (t_.statusCode == null || t_.statusCode != 200) {
                                _cardPaymentResponse.postValue(
                                    Resource.error(
                                        t_.statusCode!!, "${t_.statusDescription}", t_
                                    )
                                )
                            } else
                                _cardPaymentResponse.postValue(
                                    Resource.success(t_.statusCode ?: 0, t_)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _cardPaymentResponse)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _cardPaymentResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _cardPaymentResponse)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Creates a payment reference number from map and posts the ExternalPaymentSuccessData reply
     * to _createPayRefNoResponse, using the same statusCode rule as hitCardPayment. The Single is
     * turned into an Observable first because throttleFirst is an Observable operator, and the
     * schedulers are applied after it.
     */
    fun hitCreatePayRefNo(map: HashMap<String, Any>) {
        _createPayRefNoResponse.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper.createPayRefNo(map)
                .toObservable()
                // drops repeated emissions inside the throttle window
                .throttleFirst(500, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { a0_: ExternalPaymentSuccessData ->
                        try {
                            // Example: statusCode 200 posts success(200, a0_); statusCode 409
                            // posts error(409, statusDescription, a0_); a null statusCode throws
                            // at the !! and ends in ErrorPoster with 112.
                            if (a0_.statusCode == null || a0_.statusCode != 200) {
                                _createPayRefNoResponse.postValue(
                                    Resource.error(
                                        a0_.statusCode!!, "${a0_.statusDescription}", a0_
                                    )
                                )
                            } else
                                _createPayRefNoResponse.postValue(
                                    Resource.success(a0_.statusCode ?: 0, a0_)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _createPayRefNoResponse)
                        }
                    }, { e4: Throwable? ->
                        when (e4) {
                            is NetworkException -> {
                                _createPayRefNoResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e4, Resource.Companion, 112, null, _createPayRefNoResponse)
                            }
                        }
                    }
                )
        )
    }

    /**
     * api calls for instalments
     */
    fun hitGetInstalments(accountNumber: String?) {
        // Loading is posted before the account number is encoded, so observers see it even if the
        // steps below fail before any request is made.
        _getInstalmentsResponse.postValue(Resource.loading(null))

        // Form encoding with UTF-8: for example "12 34/5" becomes "12+34%2F5". The encoded value,
        // not the raw one, is what getInstalments sends to apiHelper.
        val enCodedAccount = URLEncoder.encode(accountNumber, "utf-8")

        compositeDisposable.addTo(
            getInstalments(enCodedAccount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { list: ArrayList<InstallmentPlanHolder> ->
                        try {
                            // The list is posted as success with a fixed 200 and no content check,
                            // so an empty list is also a success and failures can only come
                            // through the error callback.
                            _getInstalmentsResponse.postValue(
                                Resource.success(
                                    200,
                                    list
                                )
                            )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _getInstalmentsResponse)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _getInstalmentsResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                // Same code 112 fallback as the other calls, split over several
                                // lines.
                                ThrowableErrorPoster.postThrowableError(
                                    e,
                                    Resource.Companion,
                                    112,
                                    null,
                                    _getInstalmentsResponse
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends an R2P wallet payment from map and posts the reply to _mWalletR2PPaymentResponse with
     * the statusCode rule. It differs from hitMWalletScanQrPayment in the target field and in how
     * a missing description is handled.
     */
    fun hitMWalletR2PPayment(map: HashMap<String, Any>) {
        _mWalletR2PPaymentResponse.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            // both flows use the same wallet endpoint
            (if (flavorName == AppConstants.flavor_registered)
                apiHelper.mWalletPayment(map)
            else
                apiHelper.mWalletPayment(map))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { o0_: PaymentResponse ->
                        try {
                            // statusDescription is asserted with !! here. A non-200 reply without
                            // a description therefore throws and ends in ErrorPoster with 112
                            // instead of an error Resource carrying the reply. The scan-QR method
                            // turns the same case into the text "null".
                            if (o0_.statusCode == null || o0_.statusCode != 200) {
                                _mWalletR2PPaymentResponse.postValue(
                                    Resource.error(
                                        o0_.statusCode!!,
                                        o0_.statusDescription!!,
                                        o0_
                                    )
                                )
                            } else
                                _mWalletR2PPaymentResponse.postValue(
                                    Resource.success(o0_.statusCode ?: 0, o0_)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _mWalletR2PPaymentResponse)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _mWalletR2PPaymentResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                // Any non-network failure of the wallet call lands on this field
                                // with code 112, the same as a failure inside the success
                                // callback.
                                ThrowableErrorPoster.postThrowableError(
                                    e,
                                    Resource.Companion,
                                    112,
                                    null,
                                    _mWalletR2PPaymentResponse
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the same wallet request as hitMWalletR2PPayment, but the outcome goes to
     * _mWalletScaQrPaymentResponse, so the two flows can run on different screens without reading
     * each other's results.
     */
    fun hitMWalletScanQrPayment(map: HashMap<String, Any>) {
        _mWalletScaQrPaymentResponse.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            // both flows use the same wallet endpoint
            (if (flavorName == AppConstants.flavor_registered)
                apiHelper.mWalletPayment(map)
            else
                apiHelper.mWalletPayment(map))

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { o0_: PaymentResponse ->
                        try {
                            // Example: statusCode 200 posts success(200, o0_); statusCode 401 with
                            // a null description posts error(401, "null", o0_); a null statusCode
                            // throws at the !! and ends in ErrorPoster.
                            if (o0_.statusCode == null || o0_.statusCode != 200) {
                                _mWalletScaQrPaymentResponse.postValue(
                                    Resource.error(
                                        o0_.statusCode!!,
                                        "${o0_.statusDescription}",
                                        o0_
                                    )
                                )
                            } else
                                _mWalletScaQrPaymentResponse.postValue(
                                    Resource.success(o0_.statusCode ?: 0, o0_)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _mWalletScaQrPaymentResponse)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _mWalletScaQrPaymentResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(
                                    e,
                                    Resource.Companion,
                                    112,
                                    null,
                                    _mWalletScaQrPaymentResponse
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Fetches installment plans for map and posts them to valuPaymentInstallmentPlanResponse with
     * the statusCode rule: only 200 succeeds, and the error branch keeps the reply as data.
     */
    fun hitValuInstalmentPlansApi(map: HashMap<String, Any>) {

        valuPaymentInstallmentPlanResponse.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            apiHelper.valuInstalmentPlans(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: ValuInstallmentPlanResponse ->
                        try {
                            // In the success branch statusCode is already known to equal 200, so
                            // toInt() yields 200. The error branch passes the code on unchanged,
                            // for example 500 becomes error(500, statusDescription, response), and
                            // null throws at the !!.
                            if (response.statusCode == null || response.statusCode != 200) {
                                valuPaymentInstallmentPlanResponse.postValue(
                                    Resource.error(
                                        response.statusCode!!,
                                        "${response.statusDescription}",
                                        response
                                    )
                                )
                            } else
                                valuPaymentInstallmentPlanResponse.postValue(
                                    Resource.success(response.statusCode.toInt(), response)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, valuPaymentInstallmentPlanResponse)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                valuPaymentInstallmentPlanResponse.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(
                                    e,
                                    Resource.Companion,
                                    112,
                                    null,
                                    valuPaymentInstallmentPlanResponse
                                )
                            }
                        }
                    }
                )
        )
    }

    /**
     * Submits the payment from map and posts the BillResponse reply to makeValuPayment, the field
     * without a leading underscore. The statusCode rule is the same as hitCardPayment's: 200
     * succeeds, another code becomes an error with the reply, and null ends in ErrorPoster.
     */
    fun hitValuPayment(map: HashMap<String, Any>) {
        makeValuPayment.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            apiHelper.valuPayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { i_: BillResponse ->
                        try {
                            // Example: statusCode 200 posts success(200, i_); statusCode 400 posts
                            // error(400, statusDescription, i_).
                            if (i_.statusCode == null || i_.statusCode != 200) {
                                makeValuPayment.postValue(
                                    Resource.error(
                                        i_.statusCode!!,
                                        "${i_.statusDescription}",
                                        i_
                                    )
                                )
                            } else
                                makeValuPayment.postValue(
                                    Resource.success(i_.statusCode ?: 0, i_)
                                )
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, makeValuPayment)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                makeValuPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, makeValuPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Starts a payment from map and posts the string the endpoint returns as success with a fixed
     * 200. The text itself is not checked, so failures surface only through the error callback or
     * an exception in this callback.
     */
    fun initPayment(map: HashMap<String, Any>) {
        _initPayment.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper.initPayment(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { s1: String ->
                        try {
                            if (s1 is String) {
                                _initPayment.postValue(
                                    Resource.success(200, s1.toString())
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _initPayment)
                        }
                    }, { e4: Throwable? ->
                        when (e4) {
                            is NetworkException -> {
                                _initPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e4, Resource.Companion, 112, null, _initPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends the PaymentRequest and decides by the reply's statusCode. 200 posts success(200,
     * reply). Any other non-null code posts an error with that code, the description text and the
     * reply. A null code makes the !! throw, which the catch sends to ErrorPoster with 112. The
     * Resource is built first and posted in one place.
     */
    fun payWithForsa(map: PaymentRequest) {
        _makeForsaPayment.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .payWithForsa(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { a0_: ExternalPaymentSuccessData ->
                        try {
                            // Example: statusCode 200 gives success(200, a0_); statusCode 402
                            // gives error(402, statusDescription, a0_).
                            val h_ = if (a0_.statusCode == 200) {
                                Resource.success(200, a0_)
                            } else {
                                Resource.error(
                                    a0_.statusCode!!,
                                    "${a0_.statusDescription}",
                                    a0_
                                )
                            }
                            _makeForsaPayment.postValue(h_)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _makeForsaPayment)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _makeForsaPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _makeForsaPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Same statusCode mapping as payWithForsa, with the reply posted to _makeSoholaPayment.
     */
    fun payWithSohola(map: PaymentRequest) {
        _makeSoholaPayment.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .payWithSohola(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { a0_: ExternalPaymentSuccessData ->
                        try {
                            // A null statusCode fails the equality test, so it reaches the !!
                            // below and the catch, not an error Resource.
                            val h_ = if (a0_.statusCode == 200) {
                                Resource.success(200, a0_)
                            } else {
                                Resource.error(
                                    a0_.statusCode!!,
                                    "${a0_.statusDescription}",
                                    a0_
                                )
                            }
                            _makeSoholaPayment.postValue(h_)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _makeSoholaPayment)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _makeSoholaPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _makeSoholaPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Same statusCode mapping as payWithForsa, with the reply posted to _makeValuPayment, not to
     * makeValuPayment.
     */
    fun payWithValu(map: PaymentRequest) {
        _makeValuPayment.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .payWithValu(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { a0_: ExternalPaymentSuccessData ->
                        try {
                            // Example: statusCode 200 gives success(200, a0_); statusCode 500
                            // gives error(500, statusDescription, a0_), with a null description
                            // shown as "null".
                            val h_ = if (a0_.statusCode == 200) {
                                Resource.success(200, a0_)
                            } else {
                                Resource.error(
                                    a0_.statusCode!!,
                                    "${a0_.statusDescription}",
                                    a0_
                                )
                            }
                            _makeValuPayment.postValue(h_)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _makeValuPayment)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _makeValuPayment.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _makeValuPayment)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Sends refNumber to the review endpoint and posts to _reviewSoholaTrx with the HTTP status
     * rule: 200 gives success with the SoholaResponse body, anything else gives an error with the
     * description read from the error body.
     */
    fun reviewSoholaTrx(refNumber: String) {
        _reviewSoholaTrx.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .reviewSoholaTrx(refNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SoholaResponse> ->
                        try {
                            // Example: 200 posts success(200, body); 404 with error JSON
                            // description "y" posts error(404, "y", null).
                            if (response.code == 200) {
                                _reviewSoholaTrx.postValue(Resource.success(response.code, response.body))
                            } else {
                                _reviewSoholaTrx.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _reviewSoholaTrx)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _reviewSoholaTrx.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _reviewSoholaTrx)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Returns the wallet payment Single, scheduled but not subscribed. Unlike the hitMWallet
     * methods, the map may hold null values, nothing is posted to any field, and the caller owns
     * the subscription and its disposal.
     */
    fun screenlessQRWalletPayment(map: HashMap<String, Any?>): Single<PaymentResponse> =
        apiHelper.mWalletPayment(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Issues the same mWalletPayment call with the same scheduling as screenlessQRWalletPayment;
     * only the method name differs.
     */
    fun screenlessR2PWalletPayment(map: HashMap<String, Any?>): Single<PaymentResponse> =
        apiHelper.mWalletPayment(map)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Sends the reference number, tenure and offer code as given, all strings with no local
     * checks, and posts the outcome to _selectSoholaTenure. A 200 reply gives success with the
     * SoholaResponse body; any other code gives an error whose text comes from the error body.
     */
    fun selectSoholaTenure(refNumber: String, tenure: String, offerCode: String) {
        _selectSoholaTenure.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .selectSoholaTenure(refNumber, tenure, offerCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SoholaResponse> ->
                        try {
                            // Example: 200 posts success(200, body); 400 with no error body ends
                            // in ErrorPoster, because Gson returns null for the missing JSON.
                            if (response.code == 200) {
                                _selectSoholaTenure.postValue(Resource.success(response.code, response.body))
                            } else {
                                _selectSoholaTenure.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _selectSoholaTenure)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _selectSoholaTenure.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _selectSoholaTenure)
                            }
                        }
                    }
                )
        )
    }

    /**
     * Asks the endpoint to send an OTP for refNumber and posts the outcome to _sendSoholaOTP with
     * the same HTTP status rule as the other refNumber calls.
     */
    fun sendSoholaOTP(refNumber: String) {
        _sendSoholaOTP.postValue(Resource.loading(null))
        compositeDisposable.addTo(
            apiHelper
                .sendSoholaOTP(refNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: Response<SoholaResponse> ->
                        try {
                            // A successful send is reported only for status 200; the body is
                            // passed on without reading any of its fields.
                            if (response.code == 200) {
                                _sendSoholaOTP.postValue(Resource.success(response.code, response.body))
                            } else {
                                _sendSoholaOTP.postValue(
                                    Resource.error(
                                        response.code,
                                        GsonBuilder().create().fromJson(
                                            response.errorBody?.string(),
                                            SoholaResponse::class.java
                                        ).description ?: "",
                                        response.body
                                    )
                                )
                            }
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _sendSoholaOTP)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _sendSoholaOTP.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _sendSoholaOTP)
                            }
                        }
                    }
                )
        )
    }

    /**
     * The customer profile id and merchant code are read from ZaltevexSdk.zaltevexLaunchModel at call
     * time. Either one falls back to an empty string when the model or the field is null. The
     * caller subscribes and disposes the returned Single.
     */
    fun updateCardHolderName(map: HashMap<String, String>): Single<ErrorResponse2> {
        val customerProfileID =
            ZaltevexSdk.zaltevexLaunchModel?.launchCustomerModel?.customerProfileId ?: ""
        // The map goes through unchanged as the first argument, with the profile id second and the
        // merchant code third.
        return apiHelper.updateCardHolderName(
            map,
            customerProfileID,
            ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.merchantCode ?: ""
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Checks the OTP request and posts to _validateValuOTP with the responseCode rule. "0" gives
     * success with a fixed 200. Any other value gives an error whose code is statusCode, or 200
     * when statusCode is null, with the reply attached.
     */
    fun validateValuOTP(map: ValidateOtpRequest) {

        _validateValuOTP.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            (apiHelper
                .validateValuOTP(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: ValidateOtpResponse ->
                        try {
                            // Example: responseCode "0" gives success(200, response); responseCode
                            // "3" with statusCode null gives error(200, responseDesc, response),
                            // so observers must check the status, not the code, to tell the two
                            // apart.
                            val resource = if (response.responseCode == "0") {
                                Resource.success(200, response)
                            } else {
                                Resource.error(
                                    response.statusCode
                                        ?: 200,
                                    "${response.responseDesc}",
                                    response
                                )
                            }
                            _validateValuOTP.postValue(resource)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _validateValuOTP)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _validateValuOTP.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _validateValuOTP)
                            }
                        }
                    }
                ))
        )
    }

    //*************************************Valu****************************************************

    fun verifyValuCustomer(map: VerifyCustomerRequest) {

        // Verifies the customer from the request and posts to _verifyValuCustomer with the same
        // responseCode rule as validateValuOTP and getCustomerStatus.
        _verifyValuCustomer.postValue(Resource.loading(null))

        compositeDisposable.addTo(
            (apiHelper
                .verifyValuCustomer(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response: VerifyCustomerResponse ->
                        try {
                            // Example: responseCode "0" gives success(200, response); responseCode
                            // "2" with statusCode 401 gives error(401, responseDesc, response).
                            val resource = if (response.responseCode == "0") {
                                Resource.success(200, response)
                            } else {
                                Resource.error(
                                    response.statusCode
                                        ?: 200,
                                    "${response.responseDesc}",
                                    response
                                )
                            }
                            _verifyValuCustomer.postValue(resource)
                        } catch (e: Exception) {
                            ErrorPoster.postError(e, Resource.Companion, 112, null, _verifyValuCustomer)
                        }
                    }, { e: Throwable? ->
                        when (e) {
                            is NetworkException -> {
                                _verifyValuCustomer.postValue(
                                    Resource.error(
                                        113,
                                        "Check internet",
                                        null
                                    )
                                )
                            }
                            else -> {
                                ThrowableErrorPoster.postThrowableError(e, Resource.Companion, 112, null, _verifyValuCustomer)
                            }
                        }
                    }
                ))
        )
    }

    /**
     * Returns apiHelper's Single without schedulers; hitGetInstalments adds them and passes the
     * already encoded account number.
     */
    private fun getInstalments(
        accountNumber: String? = null
    ): Single<ArrayList<InstallmentPlanHolder>> =
        apiHelper.getInstalments(accountNumber)


    /**
     * Takes Any? so the Map from hitCardPayment passes straight through; the schedulers are added
     * by hitCardPayment, not here.
     */
    private fun makeCardPayment(paymentRequest: Any? = null): Single<CardPaymentResponse> =
        apiHelper.makeCardPayment(paymentRequest)

    /**
     * Disposes every subscription held in compositeDisposable. Requests still in flight then
     * deliver nothing, so a field whose last post was loading keeps that value. The Singles
     * returned by checkPaymentStatus, the screenless wallet methods and updateCardHolderName are
     * not affected.
     */
    override fun dispose() {
        compositeDisposable.dispose()
    }
}
