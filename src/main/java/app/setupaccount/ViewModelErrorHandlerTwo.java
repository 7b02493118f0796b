/*
 * Coroutine exception handler that forwards each exception it receives to the setup-account view
 * model's handleError, which reports the failure.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelErrorHandlerTwo extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SetupAccountViewModel viewModel;

    /**
     * The key given to the superclass is what makes this element the context's exception handler.
     */
    public ViewModelErrorHandlerTwo(CoroutineExceptionHandler.Key key, SetupAccountViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.handleError(exception);
    }
}
