package subscriptions.errors;

import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;

import kotlin.coroutines.d_2;

import qk.y_2;

/**
 * Passes every throwable it receives to the view model's postError. The context argument is not
 * used.
 */
public final class SubscriptionsErrorHandlerTwo extends kotlin.coroutines.a_2 implements y_2 {

    public final SubscriptionsViewModel viewModel;

    /**
     * The key goes to the superclass unchanged; the view model is kept for the handler's lifetime.
     */
    public SubscriptionsErrorHandlerTwo(y_2.a_2 key, SubscriptionsViewModel subscriptionsViewModel) {
        super(key);
        this.viewModel = subscriptionsViewModel;
    }

    @Override
    public void d0(d_2 context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
