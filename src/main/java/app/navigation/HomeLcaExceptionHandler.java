/*
 * Coroutine exception handler bound to a HomeLcaViewModel that forwards any uncaught coroutine
 * failure to the view model's postError, so that errors reach the screen instead of crashing the
 * process.
 */
package app.navigation;

import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HomeLcaExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeLcaViewModel viewModel;

    /**
     * The key passed up to the base element is what lets the coroutine context find this handler.
     */
    public HomeLcaExceptionHandler(CoroutineExceptionHandler.Key key, HomeLcaViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        // The coroutine context is ignored, and every throwable is handled the same way.
        viewModel.postError(throwable);
    }
}
