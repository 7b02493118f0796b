/*
 * Coroutine exception handler registered under the key it is given; its handleException does
 * nothing, so any exception delivered to it has no effect.
 */
package app.setupaccount;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class EmptyErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public EmptyErrorHandler(CoroutineExceptionHandler.Key key) {
        super(key);
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
