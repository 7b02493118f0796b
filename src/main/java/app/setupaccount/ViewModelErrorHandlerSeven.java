/*
 * Coroutine exception handler that forwards each exception to the setup-account view model's
 * handleError. The click listener's submit path uses it for the file upload coroutine.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelErrorHandlerSeven extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SetupAccountViewModel viewModel;

    /**
     * Passing the key to the superclass registers this element as the context's exception handler.
     */
    public ViewModelErrorHandlerSeven(CoroutineExceptionHandler.Key key, SetupAccountViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.handleError(exception);
    }
}
