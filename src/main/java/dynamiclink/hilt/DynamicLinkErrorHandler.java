package dynamiclink.hilt;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DynamicLinkErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final DynamicLinkViewModel viewModel;

    public DynamicLinkErrorHandler(CoroutineExceptionHandler.Key key, DynamicLinkViewModel dynamicLinkViewModel) {
        super(key);
        this.viewModel = dynamicLinkViewModel;
    }

    /**
     * Every throwable given to handleException is forwarded to the view model's postError, whatever coroutine
     * context it came from.
     */
    @Override
    public final void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
