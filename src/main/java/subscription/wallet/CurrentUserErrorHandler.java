/*
 * Coroutine exception handler for the view model's current-user request. When a coroutine whose
 * context carries this element fails, handleException launches a new coroutine in the view model's
 * scope that runs the getCurrentUser error block with the throwable.
 */
package subscription.wallet;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel;
import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscribeByWalletViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CurrentUserErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SubscribeByWalletViewModel viewModel;

    /**
     * The key must be CoroutineExceptionHandler.Key so the coroutine machinery finds this element
     * as the context's handler.
     */
    public CurrentUserErrorHandler(CoroutineExceptionHandler.Key coroutineExceptionHandlerKey, SubscribeByWalletViewModel viewModel) {
        super(coroutineExceptionHandlerKey);
        this.viewModel = viewModel;
    }

    /**
     * Launching in viewModelScope ties the error handling to the view model, so it is cancelled
     * along with it.
     */
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable th) {
        // Mask 3: default context and start mode
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SubscribeByWalletViewModel$getCurrentUser$2$1(viewModel, th, null));
    }
}
