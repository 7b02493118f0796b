/*
 * Catches failures that escape a referral-code coroutine. The view model converts the throwable
 * into an ErrorResponse, and a fresh coroutine in the view model's scope passes that error to the
 * applyReferralCode follow-up block.
 */
package choosepaymentmethod.navigation;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel$applyReferralCode$3$1;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ReferralCodeExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final ChoosePaymentMethodViewModel viewModel;

    public ReferralCodeExceptionHandler(CoroutineExceptionHandler.Key key, ChoosePaymentMethodViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable throwable) {
        ErrorResponse error = viewModel.toErrorResponse(throwable);
        // Default start schedules the block at once. Because no extra context is added, it
        // inherits viewModelScope's dispatcher and ends with the view model.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ChoosePaymentMethodViewModel$applyReferralCode$3$1(viewModel,
                        error, null));
    }
}
