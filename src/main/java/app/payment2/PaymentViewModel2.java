/*
 * Holds a SingleLiveEvent of GiftDiscount Resources, fed by SuccessObserver and
 * ConnectionErrorObserver, and a CompositeDisposable for the model's Rx subscriptions.
 */
package app.payment2;

import app.checkout.Resource;
import app.checkout.SingleLiveEvent;
import app.delegate.BaseViewModel2;

import io.reactivex.disposables.CompositeDisposable;

import payment.model.GiftDiscount;

public final class PaymentViewModel2 extends BaseViewModel2 {
    public final SingleLiveEvent<Resource<GiftDiscount>> paymentLiveData;

    public CompositeDisposable disposables = new CompositeDisposable();

    public PaymentViewModel2() {
        paymentLiveData = new SingleLiveEvent<>();
    }
}
