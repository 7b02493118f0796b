package app.splash;

import com.lorvonex.se7etak.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

public final class SplashCoroutineExceptionHandlerA extends AbstractCoroutineContextElement implements y_2 {
    public final SplashViewModel viewModel;

    public SplashCoroutineExceptionHandlerA(y_2.a_2 key, SplashViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable exception) {
        // Every throwable reaching this handler goes to postError, whatever coroutine context it
        // came from.
        this.viewModel.postError(exception);
    }

}
