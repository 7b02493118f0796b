/*
 * Coroutine exception handler that passes every failure of its coroutine straight to the renewal
 * view model's postError. It does no mapping or filtering itself, so how the error is shown
 * depends entirely on postError.
 */
package subscriptionrenewal;

import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SubscriptionRenewalExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SubscriptionRenewalViewModel viewModel;

    public SubscriptionRenewalExceptionHandler(CoroutineExceptionHandler.Key key, SubscriptionRenewalViewModel subscriptionRenewalViewModel) {
        super(key);
        this.viewModel = subscriptionRenewalViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable e) {
        viewModel.postError(e);
    }
}
