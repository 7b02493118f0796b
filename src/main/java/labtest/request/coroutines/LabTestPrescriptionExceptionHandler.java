package labtest.request.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

/**
 * A coroutine context element under the given key; failures go to the view model, not up the call
 * stack.
 */
public final class LabTestPrescriptionExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final LabTestPrescriptionViewModel viewModel;
    public LabTestPrescriptionExceptionHandler(
            y_2.a_2 key,
            LabTestPrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // Hands the exception to the view model's getCurrentUser error block, run in
        // viewModelScope so it ends with the view model.
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new LabTestPrescriptionViewModel$getCurrentUser$2$1(viewModel, exception, null), 3, null);
    }
}
