/*
 * Forwards each uncaught coroutine exception to PspLandingPageViewModel.reportError, the same call
 * the other landing page handlers make, so all of them report through one view model method.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A CoroutineExceptionHandler that passes coroutine errors on to the view model.
 */
public final class PspLandingPageRetryExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final PspLandingPageViewModel viewModel;

    /**
     * The key should be CoroutineExceptionHandler.Key, the key coroutines use to look up their
     * handler in the context.
     */
    public PspLandingPageRetryExceptionHandler(CoroutineExceptionHandler.Key key, PspLandingPageViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.reportError(exception);
    }
}
