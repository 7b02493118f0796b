/*
 * A coroutine exception handler that forwards every uncaught exception in its context to
 * DiseasesViewModel.postError. Coroutines look up handlers by key, so the caller must pass
 * CoroutineExceptionHandler.Key for this one to be found.
 */
package diseases;

import com.lorvonex.se7etak.emr.diseases.presentation.DiseasesViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DiseasesExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DiseasesViewModel viewModel;

    public DiseasesExceptionHandler(CoroutineExceptionHandler.Key key, DiseasesViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
