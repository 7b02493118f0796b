/*
 * Routes any exception escaping a coroutine that runs with this element in its context to the
 * ManagePspViewModel through postError, so the view model reports the failure.
 */
package app.psp.errorhandlers;

import com.lorvonex.se7etak.psp.presentation.viewmodel.ManagePspViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A CoroutineExceptionHandler that passes coroutine errors on to the view model.
 */
public final class ManagePspExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final ManagePspViewModel viewModel;

    /**
     * The key must be CoroutineExceptionHandler.Key, since coroutines look their handler up in the
     * context by that key.
     */
    public ManagePspExceptionHandler(CoroutineExceptionHandler.Key key, ManagePspViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
