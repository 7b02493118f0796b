package app.payment2;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import app.checkout.Resource;
import app.delegate.BaseViewModel2;

import disposable.DisposableBag;

import payment.model.InstallmentPlanHolder;

/**
 * Target of ListSuccessObserver and ListErrorObserver; both post into productsLiveData.
 */
public final class ProductListViewModel extends BaseViewModel2 {
    public final MutableLiveData<Resource<List<InstallmentPlanHolder>>> productsLiveData;

    public DisposableBag disposables = new DisposableBag();

    public ProductListViewModel() {
        productsLiveData = new MutableLiveData<Resource<List<InstallmentPlanHolder>>>();
    }
}
