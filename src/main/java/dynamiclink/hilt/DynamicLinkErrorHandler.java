package dynamiclink.hilt;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

public final class DynamicLinkErrorHandler extends AbstractCoroutineContextElement implements y_2 {
    public final DynamicLinkViewModel viewModel;

    public DynamicLinkErrorHandler(y_2.a_2 key, DynamicLinkViewModel dynamicLinkViewModel) {
        super(key);
        this.viewModel = dynamicLinkViewModel;
    }

    /**
     * Every throwable given to d0 is forwarded to the view model's postError, whatever coroutine
     * context it came from.
     */
    @Override
    public final void d0(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
