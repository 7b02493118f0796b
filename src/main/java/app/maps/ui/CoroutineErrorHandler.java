package app.maps.ui;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Error handler of the coroutine.
 */
public final class CoroutineErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * CameraIdleListener builds this with CoroutineExceptionHandler.Key and adds it to the lookup's coroutine context.
     */
    public CoroutineErrorHandler(CoroutineExceptionHandler.Key coroutineExceptionHandlerKey) {
        super(coroutineExceptionHandlerKey);
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable chunk) {
    }
}
