/*
 * Coroutine exception handler bound to the TPA home ViewModel: an uncaught exception in a
 * coroutine whose context holds this element is passed to that ViewModel's postError.
 */
package app.providers;

import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class HomeTpaExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HomeTpaViewModel viewModel;

    public HomeTpaExceptionHandler(CoroutineExceptionHandler.Key key, HomeTpaViewModel homeTpaViewModel) {
        // The element is stored under the key passed in, and coroutines look up the handler only
        // under CoroutineExceptionHandler.Key.
        super(key);
        this.viewModel = homeTpaViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
