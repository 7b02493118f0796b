/*
 * Coroutine exception handler that hands each exception it receives to the
 * SubscriptionsViewModel's postError and ignores the context argument. It sits in a coroutine
 * context under the key given to its constructor.
 */
package subscriptions.errors;

import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SubscriptionsErrorHandlerOne extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final SubscriptionsViewModel viewModel;

    public SubscriptionsErrorHandlerOne(CoroutineExceptionHandler.Key key, SubscriptionsViewModel subscriptionsViewModel) {
        super(key);
        this.viewModel = subscriptionsViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        this.viewModel.postError(throwable);
    }
}
