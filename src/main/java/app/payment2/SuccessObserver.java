/*
 * Rx success consumer that posts the emitted GiftDiscount to paymentLiveData as a success Resource
 * with code 200. If posting throws, ErrorPoster posts error 112 with the exception's message.
 */
package app.payment2;

import app.checkout.Resource;

import payment.model.GiftDiscount;

import io.reactivex.functions.Consumer;

public final class SuccessObserver<T> implements Consumer {

    public final PaymentViewModel2 viewModel;

    public SuccessObserver(PaymentViewModel2 viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object body) {
        GiftDiscount data = (GiftDiscount) body;
        try {
            viewModel.paymentLiveData.postValue(Resource.Companion.success(200, data));
        } catch (Exception e) {
            ErrorPoster.postError(e, Resource.Companion, 112, null, viewModel.paymentLiveData);
        }
    }
}
