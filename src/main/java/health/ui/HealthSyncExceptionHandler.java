/*
 * Coroutine exception handler that routes every uncaught throwable to a HealthViewModel by calling
 * postError.
 */
package health.ui;

import com.lorvonex.se7etak.emr.health.presentation.HealthViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HealthSyncExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HealthViewModel viewModel;

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        // The coroutine context goes unused. The throwable is handed to the ViewModel unchanged.
        this.viewModel.postError(exception);
    }

    public HealthSyncExceptionHandler(CoroutineExceptionHandler.Key key, HealthViewModel viewModel) {
        // The key becomes this element's key in the coroutine context.
        super(key);
        this.viewModel = viewModel;
    }
}
