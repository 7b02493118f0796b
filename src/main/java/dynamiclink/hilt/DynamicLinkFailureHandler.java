/*
 * Coroutine exception handler that reports each uncaught throwable to the dynamic link view model.
 */
package dynamiclink.hilt;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DynamicLinkFailureHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DynamicLinkViewModel viewModel;

    public DynamicLinkFailureHandler(CoroutineExceptionHandler.Key key, DynamicLinkViewModel dynamicLinkViewModel) {
        // The element is stored in a coroutine context under the key given here, so the caller
        // chooses which key finds it.
        super(key);
        this.viewModel = dynamicLinkViewModel;
    }

    /**
     * Same behaviour as DynamicLinkErrorHandler: every throwable given to handleException goes to the view
     * model's postError.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
