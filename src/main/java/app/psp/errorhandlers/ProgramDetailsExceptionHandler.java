/*
 * Forwards uncaught exceptions from coroutines whose context holds this element to
 * ProgramDetaisViewModel.reportError, so program detail failures end up in that view model's error
 * handling.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.ProgramDetaisViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A CoroutineExceptionHandler that passes coroutine errors on to the view model.
 */
public final class ProgramDetailsExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final ProgramDetaisViewModel viewModel;

    /**
     * Registering under CoroutineExceptionHandler.Key is what lets coroutines find this handler in
     * their context.
     */
    public ProgramDetailsExceptionHandler(CoroutineExceptionHandler.Key key, ProgramDetaisViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.reportError(exception);
    }
}
