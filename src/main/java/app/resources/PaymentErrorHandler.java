/*
 * RxJava error consumer that forwards a failure's message to a PaymentCallback as its failure
 * text.
 */
package app.resources;

import io.reactivex.functions.Consumer;

import payment.PaymentCallback;

public final class PaymentErrorHandler<T> implements Consumer {
    public final PaymentCallback callback;

    public PaymentErrorHandler(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        Throwable throwable = (Throwable) o;
        // String.valueOf turns a null message into the text "null" instead of passing null on.
        callback.onFailure(String.valueOf(throwable.getMessage()));
    }
}
