/*
 * Second coroutine exception handler for HomeLcaViewModel, identical in behaviour to the first
 * one: it routes any uncaught throwable from a coroutine to postError on the view model.
 */
package app.navigation;

import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HomeLcaFallbackExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeLcaViewModel viewModel;
    /**
     * The key given to the parent class identifies this element as the context's exception
     * handler.
     */
    public HomeLcaFallbackExceptionHandler(CoroutineExceptionHandler.Key key, HomeLcaViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // No filtering by exception type, so cancellations and real failures alike reach
        // postError.
        viewModel.postError(throwable);
    }
}
