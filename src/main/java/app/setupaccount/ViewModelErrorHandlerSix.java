/*
 * Coroutine exception handler that sends each exception it receives to the setup-account view
 * model's handleError, so failures are reported through the view model.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ViewModelErrorHandlerSix extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SetupAccountViewModel viewModel;

    /**
     * The key given to the superclass makes this element the exception handler for its coroutine
     * context.
     */
    public ViewModelErrorHandlerSix(CoroutineExceptionHandler.Key key, SetupAccountViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.handleError(exception);
    }
}
