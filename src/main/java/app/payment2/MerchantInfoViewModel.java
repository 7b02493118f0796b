/*
 * Loads the merchant's details into infoLiveData and then serves them from a static cache.
 * loadMerchantInfo posts a cached success at once when one exists; otherwise it posts loading,
 * picks a merchant code from the SDK's launch model, and sends a GetMerchantInfoRq bill request on
 * the io scheduler, handling the result on the main thread. A reply with status 200 is cached and
 * posted as success, any other reply or failure becomes an error Resource, and the subscription is
 * kept in disposables.
 */
package app.payment2;

import androidx.lifecycle.MutableLiveData;

import com.zaltevex.fawrypay.ZaltevexSdk;

import app.checkout.Resource;
import app.delegate.BaseViewModel2;
import app.network.NetworkException;

import payment.model.BillRequest;
import payment.model.ZaltevexLaunchModel;
import payment.model.LaunchMerchantModel;
import payment.model.MerchantData;

public final class MerchantInfoViewModel extends BaseViewModel2 {

    public io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    public final MutableLiveData<Resource<MerchantData>> infoLiveData = new MutableLiveData<>();

    /**
     * Static, so one successful reply is shared by all instances; this class never resets it, so a
     * failed load is tried again on the next call but a success is never fetched again.
     */
    public static MerchantData cachedResponse;

    public final void loadMerchantInfo() {
        if (cachedResponse != null) {
            infoLiveData.postValue(Resource.Companion.success(200, cachedResponse));
        } else {
            infoLiveData.postValue(Resource.Companion.loading(null));

            String merchantCode;

            ZaltevexLaunchModel zaltevexLaunchModel = ZaltevexSdk.INSTANCE.getZaltevexLaunchModel();
            LaunchMerchantModel launchMerchantModel = zaltevexLaunchModel != null ? zaltevexLaunchModel.getLaunchMerchantModel() : null;
            String subMerchantCode = launchMerchantModel != null ? launchMerchantModel.getSubMerchantCode() : null;

            // a set sub-merchant code takes precedence over the merchant code
            if (subMerchantCode != null && !kotlin.text.StringsKt.isBlank(subMerchantCode) && subMerchantCode.length() != 0) {
                merchantCode = subMerchantCode;
            } else {
                // Reached when the sub-merchant code is null, empty or blank such as "  "; the
                // result is still null if the launch model or its merchant code is missing.
                merchantCode = launchMerchantModel != null ? launchMerchantModel.getMerchantCode() : null;
            }

            // Stops before any request is made, so infoLiveData ends on this error instead of
            // loading.
            if (merchantCode == null) {
                infoLiveData.postValue(Resource.Companion.error(112, "Missing merchant code", null));
                return;
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(merchantCode);

            disposables.add(getApiHelper().execute(new BillRequest(merchantCode, "GetMerchantInfoRq"))
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            MerchantData response = (MerchantData) o;
                            try {
                                // A null status code takes this branch, where checkNotNull throws
                                // NullPointerException; the catch below turns that into error 112.
                                if (response.getStatusCode() == null || response.getStatusCode() != 200) {
                                    // error
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(response.getStatusCode());
                                    infoLiveData.postValue(Resource.Companion.error(response.getStatusCode(), String.valueOf(response.getStatusDescription()), response));
                                } else {
                                    // success
                                    cachedResponse = response;
                                    infoLiveData.postValue(Resource.Companion.success(response.getStatusCode(), response));
                                }
                            } catch (Exception ex) {
                                infoLiveData.postValue(Resource.Companion.error(112, String.valueOf(ex.getMessage()), null));
                            }
                        }
                    }, new io.reactivex.functions.Consumer() {
                        @Override
                        public void accept(Object o) {
                            Throwable error = (Throwable) o;
                            // Same mapping as ErrorConsumer: a NetworkException becomes code 113,
                            // and anything else becomes code 112 with its message.
                            if (error instanceof NetworkException)
                                infoLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
                            else
                                infoLiveData.postValue(Resource.Companion.error(112, String.valueOf(error.getMessage()), null));
                        }
                    }));
        }

    }
}
