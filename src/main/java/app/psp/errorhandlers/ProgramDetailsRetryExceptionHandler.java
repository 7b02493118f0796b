/*
 * Hands each uncaught exception from a coroutine carrying this element to
 * ProgramDetaisViewModel.reportError, the same method ProgramDetailsExceptionHandler calls, so
 * failures reach the view model by one path.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A CoroutineExceptionHandler that passes coroutine errors on to the view model.
 */
public final class ProgramDetailsRetryExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final ProgramDetaisViewModel viewModel;

    /**
     * Pass CoroutineExceptionHandler.Key, because coroutines fetch their exception handler from
     * the context by that key.
     */
    public ProgramDetailsRetryExceptionHandler(CoroutineExceptionHandler.Key key, ProgramDetaisViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.reportError(exception);
    }
}
