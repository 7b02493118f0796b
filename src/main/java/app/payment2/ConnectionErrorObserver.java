/*
 * Rx error consumer for PaymentViewModel2. A NetworkException posts error 113 with a fixed message
 * to paymentLiveData; any other throwable posts error 112 with its own message.
 */
package app.payment2;

import app.checkout.Resource;

import connectivity.NetworkException;

import io.reactivex.functions.Consumer;

public final class ConnectionErrorObserver<T> implements Consumer {

    public final PaymentViewModel2 viewModel;

    public ConnectionErrorObserver(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        if (throwable instanceof NetworkException) {
            viewModel.paymentLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
        } else {
            // The helper applies String.valueOf to the message, so a throwable without one yields
            // the text "null".
            ThrowableErrorPoster.postThrowableError(throwable, Resource.Companion, 112, null, viewModel.paymentLiveData);
        }
    }
}
