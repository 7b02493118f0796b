package labtest.request.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel$getAreas$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

/**
 * A coroutine context element under the given key; failures in loading areas go to the view model.
 */
public final class LabTestAreasExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final LabTestRequestViewModel viewModel;
    public LabTestAreasExceptionHandler(
            y_2.a_2 key,
            LabTestRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(@NonNull CoroutineContext context,
                                @NonNull Throwable exception) {
        // Hands the exception to the view model's getAreas error block, run in viewModelScope so
        // it ends with the view model.
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new LabTestRequestViewModel$getAreas$2$1(viewModel, exception, null), 3, null);
    }

}
