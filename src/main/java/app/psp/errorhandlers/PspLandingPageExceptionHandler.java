/*
 * Sends any exception escaping a coroutine that has this element in its context to
 * PspLandingPageViewModel.reportError, so landing page failures are reported by the view model
 * instead of going uncaught.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.PspLandingPageViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class PspLandingPageExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final PspLandingPageViewModel viewModel;

    /**
     * Use CoroutineExceptionHandler.Key as the key so coroutines find this handler.
     */
    public PspLandingPageExceptionHandler(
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
