/*
 * Coroutine exception handler that passes any exception it receives to the setup-account view
 * model's handleError, leaving the view model to decide how the failure is reported.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelErrorHandlerFive extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SetupAccountViewModel viewModel;

    /**
     * Passing the key to the superclass registers this element as the coroutine context's
     * exception handler.
     */
    public ViewModelErrorHandlerFive(CoroutineExceptionHandler.Key key, SetupAccountViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.handleError(exception);
    }
}
