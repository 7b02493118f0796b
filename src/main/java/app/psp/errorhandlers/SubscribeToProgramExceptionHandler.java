/*
 * Turns uncaught exceptions from coroutines with this element in their context into calls to
 * SubscribeToProgramViewModel.reportError, keeping those failures within the view model's error
 * reporting.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.SubscribeToProgramViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SubscribeToProgramExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final SubscribeToProgramViewModel viewModel;

    /**
     * Pass CoroutineExceptionHandler.Key so coroutines find the handler in their context.
     */
    public SubscribeToProgramExceptionHandler(CoroutineExceptionHandler.Key key, SubscribeToProgramViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable ex) {
        viewModel.reportError(ex);
    }
}
