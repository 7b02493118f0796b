package dynamiclink.hilt;

import com.lorvonex.se7etak.dynamic_link.DynamicLinkViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

public final class DynamicLinkFailureHandler extends AbstractCoroutineContextElement implements y_2 {
    public final DynamicLinkViewModel viewModel;

    public DynamicLinkFailureHandler(y_2.a_2 key, DynamicLinkViewModel dynamicLinkViewModel) {
        super(key);
        this.viewModel = dynamicLinkViewModel;
    }

    /**
     * Same behaviour as DynamicLinkErrorHandler: every throwable given to d0 goes to the view
     * model's postError.
     */
    @Override
    public void d0(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
