package choosepaymentmethod.navigation;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel;
import com.lorvonex.se7etak.choosepaymentmethod.presentation.ChoosePaymentMethodViewModel$applyLcaSubscription$3$1;

import lk.k_2;

import qk.y_2;

/**
 * Handles a failure of the LCA subscription call by turning the throwable into an ErrorResponse.
 * It hands that to the view model's applyLcaSubscription error block.
 */
public final class LcaSubscriptionExceptionHandler extends kotlin.coroutines.a_2 implements y_2 {
    public final ChoosePaymentMethodViewModel viewModel;

    public LcaSubscriptionExceptionHandler(y_2.a_2 key, ChoosePaymentMethodViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable throwable) {
        ErrorResponse error = viewModel.toErrorResponse(throwable);
        // The incoming context is not used. The error block runs in the view model's own scope.
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new ChoosePaymentMethodViewModel$applyLcaSubscription$3$1(viewModel,
                        error, null), 3, null);
    }
}
