package app.maps.ui;

import qk.y_2;

/**
 * Error handler of the coroutine.
 */
public final class CoroutineErrorHandler extends kotlin.coroutines.a_2 implements y_2 {

    /**
     * CameraIdleListener builds this with y_2.a_2.a and adds it to the lookup's coroutine context.
     */
    public CoroutineErrorHandler(y_2.a_2 coroutineExceptionHandlerKey) {
        super(coroutineExceptionHandlerKey);
    }

    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable chunk) {
    }
}
