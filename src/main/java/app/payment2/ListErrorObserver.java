/*
 * Rx error consumer for ProductListViewModel. A NetworkException posts error 113 with a fixed
 * message to productsLiveData; any other throwable posts error 112 carrying its message, or
 * "null".
 */
package app.payment2;

import app.checkout.Resource;

import connectivity.NetworkException;

import io.reactivex.functions.Consumer;

public final class ListErrorObserver<T> implements Consumer {

    public final ProductListViewModel viewModel;

    public ListErrorObserver(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object error) {
        Throwable throwable = (Throwable) error;
        if (throwable instanceof NetworkException) {
            viewModel.productsLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
        } else {
            viewModel.productsLiveData.postValue(Resource.Companion.error(112, String.valueOf(throwable.getMessage()), null));
        }
    }
}
