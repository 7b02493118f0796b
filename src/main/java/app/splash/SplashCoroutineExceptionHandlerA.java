/*
 * Coroutine context element that sends any exception it handles to the splash view model's
 * postError. The constructor's key is the key the context stores it under.
 */
package app.splash;

import com.lorvonex.se7etak.splash.SplashViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class SplashCoroutineExceptionHandlerA extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SplashViewModel viewModel;

    public SplashCoroutineExceptionHandlerA(CoroutineExceptionHandler.Key key, SplashViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // The context argument is ignored, so every exception goes to the same view model.
        this.viewModel.postError(exception);
    }

}
