/*
 * Turns an Rx error into an error Resource on the view model's governorate LiveData: a
 * NetworkException posts code 113 with a connectivity message, and any other throwable posts code
 * 112 with its message.
 */
package app.payment2;

import app.checkout.Resource;
import app.network.NetworkException;

public final class ErrorConsumer<T> implements io.reactivex.functions.Consumer {
    public final GovernorateViewModel viewModel;

    public ErrorConsumer(GovernorateViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object error) {
        Throwable t = (Throwable) error;
        if (t instanceof NetworkException) {
            this.viewModel.governoratesLiveData.postValue(Resource.Companion.error(113, "Check internet", null));
        } else {
            // String.valueOf gives "null" for a missing message.
            this.viewModel.governoratesLiveData.postValue(Resource.Companion.error(112, String.valueOf(t.getMessage()), null));
        }
    }
}
