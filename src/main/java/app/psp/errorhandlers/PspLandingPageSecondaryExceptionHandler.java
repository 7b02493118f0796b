/*
 * Passes uncaught exceptions from coroutines carrying this element to
 * PspLandingPageViewModel.reportError; it behaves exactly like the other landing page handlers and
 * differs from them only in its type.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A CoroutineExceptionHandler that passes coroutine errors on to the view model.
 */
public final class PspLandingPageSecondaryExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final PspLandingPageViewModel viewModel;

    /**
     * CoroutineExceptionHandler.Key is the key coroutines use to find this handler in their
     * context, so pass that key here.
     */
    public PspLandingPageSecondaryExceptionHandler(
        CoroutineExceptionHandler.Key key,
        PspLandingPageViewModel viewModel
    ) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.reportError(exception);
    }
}
