/*
 * Sends uncaught exceptions from coroutines that carry this element to
 * RequestDetailViewModel.postError, so request detail failures are posted through the view model.
 */
package app.ui.fragments;

import com.lorvonex.se7etak.service.ui.request_detail.RequestDetailViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class RequestDetailExceptionHandler extends AbstractCoroutineContextElement
        implements CoroutineExceptionHandler {
    public final RequestDetailViewModel viewModel;

    /**
     * Use CoroutineExceptionHandler.Key so coroutines find this element as their handler.
     */
    public RequestDetailExceptionHandler(CoroutineExceptionHandler.Key key, RequestDetailViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable ex) {
        viewModel.postError(ex);
    }
}
