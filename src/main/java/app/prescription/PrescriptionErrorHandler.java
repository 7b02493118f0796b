package app.prescription;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine context element whose handleException passes every exception it receives to the view model's
 * postError. The caller supplies the key.
 */
public final class PrescriptionErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final PrescriptionViewModel viewModel;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }

    public PrescriptionErrorHandler(CoroutineExceptionHandler.Key key, PrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
