/*
 * Forwards any uncaught exception from coroutines whose context holds this element to the
 * subscriptions view model's postError.
 */
package errors;

import com.lorvonex.se7etak.booking.ui.subscriptions.SubscriptionsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Posts uncaught exceptions of the subscriptions view model's coroutines to it as errors.
 */
public final class SubscriptionsErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SubscriptionsViewModel viewModel;

    /**
     * The key passed to super places this element in a context; it must be
     * CoroutineExceptionHandler.Key for coroutines to use it as their handler.
     */
    public SubscriptionsErrorHandler(CoroutineExceptionHandler.Key key, SubscriptionsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
