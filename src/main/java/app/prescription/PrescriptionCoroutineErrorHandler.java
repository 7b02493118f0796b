/*
 * Lets a coroutine context carry the prescription view model as its error sink, so uncaught
 * coroutine failures reach postError instead of the default handling.
 */
package app.prescription;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Behaves as PrescriptionErrorHandler: handleException ignores the coroutine context and hands each throwable
 * to postError.
 */
public final class PrescriptionCoroutineErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    @Override
    public void handleException(CoroutineContext coroutineContext, Throwable throwable) {
        viewModel.postError(throwable);
    }

    public final PrescriptionViewModel viewModel;

    /**
     * Pass CoroutineExceptionHandler.Key so the element is stored and found under the handler key;
     * coroutines look up the exception handler by that key.
     */
    public PrescriptionCoroutineErrorHandler(CoroutineExceptionHandler.Key key, PrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
