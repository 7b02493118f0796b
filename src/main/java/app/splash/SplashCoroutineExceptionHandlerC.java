/*
 * Coroutine exception handler element that forwards every exception it handles to the splash view
 * model's postError. It registers under whatever key the constructor receives.
 */
package app.splash;

import com.lorvonex.se7etak.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SplashCoroutineExceptionHandlerC extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SplashViewModel splashViewModel;

    public SplashCoroutineExceptionHandlerC(CoroutineExceptionHandler.Key key, SplashViewModel splashViewModel) {
        super(key);
        this.splashViewModel = splashViewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // The failing coroutine's context is unused; only the throwable reaches the view model.
        this.splashViewModel.postError(exception);
    }

}
