package app.prescription;

import com.lorvonex.se7etak.emr.should_be_deleted.medications.prescription.PrescriptionViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Behaves as PrescriptionErrorHandler: d0 ignores the coroutine context and hands each throwable
 * to postError.
 */
public final class PrescriptionCoroutineErrorHandler extends AbstractCoroutineContextElement implements y_2 {
    @Override
    public void d0(CoroutineContext coroutineContext, Throwable throwable) {
        viewModel.postError(throwable);
    }

    public final PrescriptionViewModel viewModel;

    public PrescriptionCoroutineErrorHandler(y_2.a_2 key, PrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
