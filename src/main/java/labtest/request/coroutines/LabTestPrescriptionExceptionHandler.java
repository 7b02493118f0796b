/*
 * Coroutine exception handler for loading the current user in LabTestPrescriptionViewModel. When a
 * coroutine that carries this element in its context fails, the handler does not process the error
 * itself. It starts a fresh coroutine in the view model's scope and passes the exception to the
 * view model's getCurrentUser error block.
 */
package labtest.request.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestPrescriptionViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LabTestPrescriptionExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Provides both the launch scope and the block's receiver.
     */
    public final LabTestPrescriptionViewModel viewModel;
    public LabTestPrescriptionExceptionHandler(
            CoroutineExceptionHandler.Key key,
            LabTestPrescriptionViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // The empty context and DEFAULT start keep the scope's dispatcher and schedule the block
        // at once; the null argument is its continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LabTestPrescriptionViewModel$getCurrentUser$2$1(viewModel, exception, null));
    }
}
