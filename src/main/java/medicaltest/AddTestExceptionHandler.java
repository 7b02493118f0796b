package medicaltest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel$garneRel$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

public final class AddTestExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final AddTestViewModel viewModel;

    public AddTestExceptionHandler(y_2.a_2 key, AddTestViewModel addTestViewModel) {
        super(key);
        this.viewModel = addTestViewModel;
    }

    /**
     * Turns the failure into an ErrorResponse first, hands it to
     * AddTestViewModel$garneRel$2$1 in the view model's own scope, then posts the raw
     * exception as well, so every failure reaches both paths.
     */
    @Override
    public void d0(CoroutineContext context, Throwable exception) {
        ErrorResponse errorResponse = viewModel.toErrorResponse(exception);
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null, new AddTestViewModel$garneRel$2$1(viewModel, errorResponse, null), 3, null);
        this.viewModel.postError(exception);
    }
}
