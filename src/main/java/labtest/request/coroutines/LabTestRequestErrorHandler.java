/*
 * Coroutine exception handler that passes any uncaught failure directly to postError on
 * LabTestRequestViewModel. It calls postError synchronously on the thread that reports the failure
 * and starts no new coroutine.
 */
package labtest.request.coroutines;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LabTestRequestErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final LabTestRequestViewModel viewModel;
    /**
     * The key given to the superclass is what registers this element as the context's exception
     * handler.
     */
    public LabTestRequestErrorHandler(
            CoroutineExceptionHandler.Key key,
            LabTestRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        viewModel.postError(exception);
    }
}
