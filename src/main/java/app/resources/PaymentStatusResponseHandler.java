/*
 * RxJava success consumer that serializes a PaymentResponse with Gson and reports that JSON to a
 * PaymentCallback as success or failure by status code.
 */
package app.resources;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import payment.PaymentCallback;

import payment.model.PaymentResponse;

public final class PaymentStatusResponseHandler<T> implements Consumer {
    public final PaymentCallback callback;

    public PaymentStatusResponseHandler(PaymentCallback callback) {
        this.callback = callback;
    }

    @Override
    public void accept(Object o) {
        PaymentResponse response = (PaymentResponse) o;
        final String json = new Gson().toJson(response);

        Integer statusCode = response.getStatusCode();
        // Only exactly 200 counts as success; a null code or any other value, including other 2xx
        // codes, goes to onFailure with the same JSON.
        if (statusCode != null && statusCode == 200) {
            callback.onSuccess("success", json);
        } else {
            callback.onFailure(json);
        }
    }
}
