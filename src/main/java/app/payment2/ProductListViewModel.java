/*
 * Exposes the installment-plan list as a MutableLiveData of Resources, set by ListSuccessObserver
 * on success and ListErrorObserver on failure, plus a CompositeDisposable for Rx subscriptions.
 */
package app.payment2;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.checkout.Resource;
import app.delegate.BaseViewModel2;

import io.reactivex.disposables.CompositeDisposable;

import payment.model.InstallmentPlanHolder;

public final class ProductListViewModel extends BaseViewModel2 {
    public final MutableLiveData<Resource<List<InstallmentPlanHolder>>> productsLiveData;

    public CompositeDisposable disposables = new CompositeDisposable();

    public ProductListViewModel() {
        productsLiveData = new MutableLiveData<Resource<List<InstallmentPlanHolder>>>();
    }
}
