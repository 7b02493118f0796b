package medicaltest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.network.model.response.ErrorResponse;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel;
import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view_model.AddTestViewModel$garneRel$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class AddTestExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public final AddTestViewModel viewModel;

    public AddTestExceptionHandler(CoroutineExceptionHandler.Key key, AddTestViewModel addTestViewModel) {
        super(key);
        this.viewModel = addTestViewModel;
    }

    /**
     * Turns the failure into an ErrorResponse first, hands it to
     * AddTestViewModel$garneRel$2$1 in the view model's own scope, then posts the raw
     * exception as well, so every failure reaches both paths.
     */
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        ErrorResponse errorResponse = viewModel.toErrorResponse(exception);
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AddTestViewModel$garneRel$2$1(viewModel, errorResponse, null));
        this.viewModel.postError(exception);
    }
}
