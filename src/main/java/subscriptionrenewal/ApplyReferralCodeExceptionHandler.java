package subscriptionrenewal;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel$applyReferralCode$3$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

/**
 * The throwable is converted to an ErrorResponse inside the handler. The launched coroutine
 * receives that response rather than the raw throwable.
 */
public final class ApplyReferralCodeExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final SubscriptionRenewalViewModel viewModel;

    public ApplyReferralCodeExceptionHandler(y_2.a_2 key, SubscriptionRenewalViewModel subscriptionRenewalViewModel) {
        super(key);
        this.viewModel = subscriptionRenewalViewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable e) {
        ErrorResponse errorResponse = viewModel.toErrorResponse(e);
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new SubscriptionRenewalViewModel$applyReferralCode$3$1(viewModel, errorResponse, null), 3, null);
    }
}
