/*
 * Rx consumer for anonymous payment calls, working in one of two modes set by the constructor's
 * int. Mode 0 receives an AnonymousPayResponse for statusLiveData. A status of 200 posts a success
 * and is remembered in the view model's static lastPaymentStatus; any other status posts an error
 * with its code and description. Any other mode receives a Throwable and posts error 113 or 112 to
 * networkErrorLiveData.
 */
package app.payment2;

import androidx.lifecycle.MutableLiveData;

import app.checkout.Resource;

import app.network.NetworkException;

import kotlin.jvm.internal.Intrinsics;

import payment.model.AnonymousPayResponse;

import io.reactivex.functions.Consumer;

public final class PaymentStatusObserver<T> implements Consumer {
    public final int type;
    public final ZaltevexPaymentViewModel viewModel;

    @Override
    public final void accept(Object body) {
        int i = this.type;
        if (i == 0) {
            AnonymousPayResponse data = (AnonymousPayResponse) body;
            try {
                Integer code = data.getStatusCode();
                // For example, status 500 posts error(500, description, data). A null status fails
                // checkNotNull in that branch, so the catch posts error 112 with the exception's
                // message.
                if (code == null || code.intValue() != 200) {
                    MutableLiveData mutableLiveData = this.viewModel.statusLiveData;
                    Resource.Companion resourceFactory = Resource.Companion;
                    Integer statusCode = data.getStatusCode();
                    Intrinsics.checkNotNull(statusCode);
                    mutableLiveData.postValue(resourceFactory.error(statusCode.intValue(), String.valueOf(data.getStatusDescription()), data));
                } else {
                    // Stored before posting, so an observer reacting to the success can already
                    // read it.
                    ZaltevexPaymentViewModel.lastPaymentStatus = data;
                    MutableLiveData mutableLiveData2 = this.viewModel.statusLiveData;
                    Resource.Companion resourceFactory2 = Resource.Companion;
                    Integer statusCode2 = data.getStatusCode();
                    Intrinsics.checkNotNull(statusCode2);
                    mutableLiveData2.postValue(resourceFactory2.success(statusCode2.intValue(), data));
                }
            } catch (Exception e) {
                this.viewModel.statusLiveData.postValue(Resource.Companion.error(112, String.valueOf(e.getMessage()), null));
            }
        } else {
            Throwable throwable = (Throwable) body;
            if (throwable instanceof NetworkException) {
                this.viewModel.networkErrorLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
            } else {
                this.viewModel.networkErrorLiveData.postValue(Resource.Companion.error(112, String.valueOf(throwable.getMessage()), null));
            }
        }
    }

    public PaymentStatusObserver(ZaltevexPaymentViewModel zaltevexPaymentViewModel, int i) {
        this.type = i;
        this.viewModel = zaltevexPaymentViewModel;
    }
}
