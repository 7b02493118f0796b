package app.splash;

import com.lorvonex.se7etak.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

public final class SplashCoroutineExceptionHandlerC extends AbstractCoroutineContextElement implements y_2 {
    public final SplashViewModel splashViewModel;

    public SplashCoroutineExceptionHandlerC(y_2.a_2 key, SplashViewModel splashViewModel) {
        super(key);
        this.splashViewModel = splashViewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable exception) {
        // Every throwable reaching this handler is passed to postError, whatever coroutine context
        // raised it.
        this.splashViewModel.postError(exception);
    }

}
