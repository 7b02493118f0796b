package app.cards

import androidx.lifecycle.MutableLiveData
import app.checkout.Resource
import app.checkout.SingleLiveEvent
import app.delegate.BaseViewModel2
import app.extensions.RxExtensions
import app.network.NetworkException
import app.payment2.ErrorPoster
import app.payment2.ThrowableErrorPoster
import payment.model.BillResponse
import payment.model.CardListResponse
import retrofit2.HttpException

/**
 * Each call posts loading, then one result per stream. 112 marks local or unknown failures, and
 * 113 marks NetworkException.
 */
class CardsViewModel : BaseViewModel2() {

    private var compositeDisposable = io.reactivex.disposables.CompositeDisposable()

    val singleCardsListResponse = SingleLiveEvent<Resource<CardListResponse>>()
    val liveCardsListResponse = MutableLiveData<Resource<CardListResponse>>()
    val deleteCardResponse = MutableLiveData<Resource<BillResponse>>()

    //Api Calls

     fun deleteCard(url:String) {

        // Loading is posted before the request so observers can show progress.
        deleteCardResponse.postValue(Resource.loading(null))

        RxExtensions.addDisposable(compositeDisposable, apiHelper.deleteCard(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<BillResponse> {
                override fun accept(t: BillResponse) {
                    try {
                        // statusCode is nullable. A null code takes the else branch, where `!!`
                        // throws, and the catch posts 112 instead.
                        if (t.statusCode == 200) {
                            deleteCardResponse.postValue(Resource.success(t.statusCode!!, t))
                        } else {
                            deleteCardResponse.postValue(
                                Resource.error(
                                    t.statusCode!!,
                                    t.statusDescription.toString(),
                                    t
                                )
                            )
                        }
                    }catch (ex:Exception)
                    {
                        // A failure while handling the response posts 112 with no data.
                        deleteCardResponse.postValue(Resource.error(112,ex.message.toString(),null))
                    }
                }
            }, object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    // Only NetworkException gets the fixed 113 message. Any other throwable posts
                    // its own message as 112.
                    if(t is NetworkException){
                        deleteCardResponse.postValue(
                            Resource.error(
                                113,
                                "Check internet",
                                null
                            )
                        )

                    }else {
                        deleteCardResponse.postValue(
                            Resource.error(
                                112,
                                t.message.toString(),
                                null
                            )
                        )
                    }
                }
            }))
    }


    /**
     * All arguments are optional and passed through as-is. Results go to singleCardsListResponse
     * only, never liveCardsListResponse.
     */
    fun getCardsList(
            customerID: String? = null,
            profileID: String? = null,
            offsetToken: String? = null
    ) {

        singleCardsListResponse.postValue(Resource.loading(null))

        RxExtensions.addDisposable(compositeDisposable, apiHelper.getCardToken(customerID, profileID, offsetToken)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(object : io.reactivex.functions.Consumer<CardListResponse> {
                    override fun accept(t: CardListResponse) {
                        try {
                            if (t.statusCode == 200) {
                                singleCardsListResponse.postValue(Resource.success(t.statusCode!!, t))
                            } else {
                                singleCardsListResponse.postValue(
                                        Resource.error(
                                                t.statusCode!!,
                                                t.statusDescription.toString(),
                                                t
                                        )
                                )
                            }
                        }catch (ex:Exception)
                        {
                            ErrorPoster.postError(ex, Resource.Companion, 112, null, singleCardsListResponse)
                        }
                    }
                }, object : io.reactivex.functions.Consumer<Throwable> {
                    override fun accept(t: Throwable) {
                        if (t is NetworkException) {
                            singleCardsListResponse.postValue(Resource.error(113, "Check internet", null))
                        } else {
                            ThrowableErrorPoster.postThrowableError(t, Resource.Companion, 112, null, singleCardsListResponse)
                        }
                    }
                })
        )
    }


    /**
     * Unlike getCardsList, this call updates both streams with the same outcome.
     */
    fun getCardsListUrl(url:String) {

        singleCardsListResponse.postValue(Resource.loading(null))
        liveCardsListResponse.postValue(Resource.loading(null))

        RxExtensions.addDisposable(compositeDisposable, apiHelper.getCardsList(url)
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(object : io.reactivex.functions.Consumer<CardListResponse> {
                override fun accept(t: CardListResponse) {
                    try {
                        // Status 9950 is handled like a successful response
                        if (t.statusCode == 200 || t.statusCode == 9950) {
                            // The code is forced to 200, so observers cannot tell a 9950 response
                            // from a real 200.
                            liveCardsListResponse.postValue(Resource.success(
                                200,
                                t
                            ))
                            singleCardsListResponse.postValue(Resource.success(
                                200,
                                t
                            ))
                        } else {
                            liveCardsListResponse.postValue(
                                Resource.error(
                                    t.statusCode!!,
                                    t.statusDescription.toString(),
                                    t
                                )
                            )
                            singleCardsListResponse.postValue(
                                Resource.error(
                                    t.statusCode!!,
                                    t.statusDescription.toString(),
                                    t
                                )
                            )
                        }
                    }catch (ex:Exception)
                    {
                        liveCardsListResponse.postValue(Resource.error(112,ex.message.toString(),null))
                        ErrorPoster.postError(ex, Resource.Companion, 112, null, singleCardsListResponse)
                    }
                }
            }, object : io.reactivex.functions.Consumer<Throwable> {
                override fun accept(t: Throwable) {
                    if(t is NetworkException){
                        liveCardsListResponse.postValue(Resource.error(113,"Check internet",null))
                        singleCardsListResponse.postValue(Resource.error(113,"Check internet",null))
                    } else if (t is HttpException) {
                        // HTTP failures carry the server's HTTP status code instead of 112.
                        liveCardsListResponse.postValue(Resource.error(t.code(),t.message.toString(),null))
                        singleCardsListResponse.postValue(Resource.error(t.code(),t.message.toString(),null))
                    }else {
                        // In this branch only liveCardsListResponse is posted here. The single
                        // stream is handled by the call below.
                        liveCardsListResponse.postValue(Resource.error(112,t.message.toString(),null))
                        ThrowableErrorPoster.postThrowableError(t, Resource.Companion, 112, null, singleCardsListResponse)
                    }
                }
            }))
    }

    /**
     * Returns the same request as deleteCard without subscribing or posting LiveData. The caller
     * must subscribe and dispose.
     */
    fun screenlessDeleteCard(url:String): io.reactivex.Single<BillResponse> {
        return apiHelper.deleteCard(url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

    fun screenlessgetCardsListUrl(url: String): io.reactivex.Single<CardListResponse> {
        return apiHelper.getCardsList(url).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }
}
