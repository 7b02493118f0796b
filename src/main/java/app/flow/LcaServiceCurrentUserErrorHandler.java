/*
 * Coroutine exception handler that turns a failure into new work: handleException starts a fresh
 * coroutine in the view model's viewModelScope that runs the
 * LcaServiceViewModel$getCurrentUser$2$1 block with the view model and the caught exception.
 */
package app.flow;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;
import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel$getCurrentUser$2$1;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LcaServiceCurrentUserErrorHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final LcaServiceViewModel viewModel;

    /**
     * The coroutine machinery finds a handler in a context by CoroutineExceptionHandler.Key, so
     * the key passed here decides whether this element is used.
     */
    public LcaServiceCurrentUserErrorHandler(CoroutineExceptionHandler.Key key, LcaServiceViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Launching in viewModelScope ties the follow-up coroutine to the view model's lifetime,
        // so it is cancelled once the view model is cleared; EmptyCoroutineContext adds nothing
        // beyond the scope's own context.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LcaServiceViewModel$getCurrentUser$2$1(viewModel, exception, null));
    }
}
