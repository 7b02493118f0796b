/*
 * Rx success consumer that wraps the emitted list in a success Resource with code 200 for
 * productsLiveData. If posting throws, error 112 with the exception's message is posted instead.
 */
package app.payment2;

import java.util.List;

import app.checkout.Resource;

import io.reactivex.functions.Consumer;

public final class ListSuccessObserver<T> implements Consumer {

    public final ProductListViewModel viewModel;

    public ListSuccessObserver(ProductListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object data) {
        // The cast sits outside the try, so a non-List emission throws to the caller.
        List list = (List) data;
        try {
            viewModel.productsLiveData.postValue(Resource.Companion.success(200, list));
        } catch (Exception e) {
            viewModel.productsLiveData.postValue(Resource.Companion.error(112, String.valueOf(e.getMessage()), null));
        }
    }
}
