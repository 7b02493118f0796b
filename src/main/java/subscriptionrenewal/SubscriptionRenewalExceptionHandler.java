package subscriptionrenewal;

import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Hands each uncaught failure straight to postError inside the handler, without launching a
 * coroutine.
 */
public final class SubscriptionRenewalExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final SubscriptionRenewalViewModel viewModel;

    public SubscriptionRenewalExceptionHandler(y_2.a_2 key, SubscriptionRenewalViewModel subscriptionRenewalViewModel) {
        super(key);
        this.viewModel = subscriptionRenewalViewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable e) {
        viewModel.postError(e);
    }
}
