/*
 * Coroutine exception handler for the referral-code request of the subscription renewal view
 * model. On failure it has the view model turn the throwable into an ErrorResponse and passes that
 * to applyReferralCodeError. Both calls run directly inside handleException rather than in a newly
 * launched coroutine.
 */
package subscriptionrenewal;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ApplyReferralCodeExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SubscriptionRenewalViewModel viewModel;

    public ApplyReferralCodeExceptionHandler(CoroutineExceptionHandler.Key key, SubscriptionRenewalViewModel subscriptionRenewalViewModel) {
        super(key);
        this.viewModel = subscriptionRenewalViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable e) {
        ErrorResponse errorResponse = viewModel.toErrorResponse(e);
        viewModel.applyReferralCodeError(errorResponse);
    }
}
