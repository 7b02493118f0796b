/*
 * Coroutine exception handler that turns a failed renewal request into UI state. The throwable is
 * first converted to an ErrorResponse. For code 400, the message of the first error-list entry is
 * posted to the view model's message LiveData. For any other code, a new ErrorResponse built from
 * (null, null, null, 0, 15) is posted to the error LiveData. postValue allows both paths to run
 * off the main thread.
 */
package subscriptionrenewal;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SubscriptionRenewalErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SubscriptionRenewalViewModel viewModel;

    public SubscriptionRenewalErrorHandler(CoroutineExceptionHandler.Key key, SubscriptionRenewalViewModel subscriptionRenewalViewModel) {
        super(key);
        this.viewModel = subscriptionRenewalViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        ErrorResponse errorResponse = viewModel.toErrorResponse(throwable);
        if (errorResponse.code == 400)
            viewModel.mutableMessage.postValue(errorResponse.errorList.get(0).message);
        else
            viewModel.getErrorLiveData().postValue(new ErrorResponse(null, null, null, 0, 15));
    }
}
