/*
 * Coroutine exception handler that passes each uncaught exception it receives to the
 * NotificationCenterViewModel's postError, so failures surface as view-model errors. It is a
 * context element, so it can be added to the context a coroutine is launched with.
 */
package app.notificationcenter.hilt;

import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class NotificationExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final NotificationCenterViewModel viewModel;

    public NotificationExceptionHandler(CoroutineExceptionHandler.Key key, NotificationCenterViewModel notificationCenterViewModel) {
        // The key given to the superclass is what the coroutine context uses to find this element
        // as its exception handler.
        super(key);
        this.viewModel = notificationCenterViewModel;
    }

    @Override // kotlinx.coroutines.CoroutineExceptionHandler
    public void handleException(CoroutineContext coroutineContext, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
