package app.addcard

import app.checkout.Resource
import app.checkout.SingleLiveEvent
import app.checkout.Sha256Hasher
import app.delegate.BaseViewModel2
import app.extensions.RxExtensions
import app.network.NetworkException
import com.zaltevex.fawrypay.ZaltevexSdk
import payment.model.AddCardDetail

/**
 * One of the payment SDK's singletons that RepositoryModule holds (the repository of the add-card
 * screen): it saves a card at the gateway (cards/cardToken) and posts loading, then the outcome, to
 * addCardDetailLive, with the codes of the SDK's other repositories (112 a local or unknown
 * failure, 113 no network).
 */
class AddCardRepository : BaseViewModel2() {

    private val compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    val addCardDetailLive = SingleLiveEvent<Resource<AddCardDetail>>()

    /**
     * Sends the card fields that AddCardViewModel checked, signed like the saved-card list and
     * delete requests: sha256(merchantCode + customerProfileId + cardNumber + expiryYear +
     * expiryMonth + cvv + the merchant's secret code).
     */
    fun addCard(card: Map<String, Any?>) {
        addCardDetailLive.postValue(Resource.loading(null))
        val signed = HashMap<String, Any?>(card)
        signed["signature"] = Sha256Hasher.encryptToSHA256(
            listOf("merchantCode", "customerProfileId", "cardNumber", "expiryYear", "expiryMonth", "cvv")
                .joinToString("") { card[it].toString() } +
                ZaltevexSdk.zaltevexLaunchModel?.launchMerchantModel?.secretCode
        )
        RxExtensions.addDisposable(compositeDisposable, apiHelper.addCard(signed)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe({ response ->
                if (response.statusCode == 200) {
                    addCardDetailLive.postValue(Resource.success(200, response))
                } else {
                    addCardDetailLive.postValue(
                        Resource.error(response.statusCode ?: 112, response.statusDescription.toString(), response)
                    )
                }
            }, { t ->
                if (t is NetworkException) {
                    addCardDetailLive.postValue(Resource.error(113, "Check internet", null))
                } else {
                    addCardDetailLive.postValue(Resource.error(112, t.message.toString(), null))
                }
            }))
    }
}
