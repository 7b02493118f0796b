package app.prescription;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Coroutine context element whose d0 passes every exception it receives to the view model's
 * postError. The caller supplies the key.
 */
public final class PrescriptionErrorHandler extends AbstractCoroutineContextElement implements y_2 {

    public final PrescriptionViewModel viewModel;

    @Override
    public void d0(CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }

    public PrescriptionErrorHandler(y_2.a_2 key, PrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
