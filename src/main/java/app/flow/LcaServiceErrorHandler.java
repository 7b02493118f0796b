/*
 * Exception handler element for coroutines run for LcaServiceViewModel; when it is installed in a
 * coroutine context it receives the failures that no other code caught.
 */
package app.flow;

import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LcaServiceErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final LcaServiceViewModel viewModel;

    /**
     * Coroutines look this handler up through CoroutineExceptionHandler.Key, so the key given to
     * the base element decides whether it is found.
     */
    public LcaServiceErrorHandler(CoroutineExceptionHandler.Key key, LcaServiceViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Each exception passed to handleException goes only to viewModel.postError.
        viewModel.postError(exception);
    }
}
