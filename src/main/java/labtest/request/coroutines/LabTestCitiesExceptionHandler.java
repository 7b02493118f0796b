/*
 * Coroutine exception handler for loading cities in LabTestRequestViewModel. When a coroutine that
 * carries this element in its context fails, the handler does not process the error itself. It
 * launches a new coroutine in the view model's scope and passes the exception to the view model's
 * getCities error block.
 */
package labtest.request.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;
import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel$getCities$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class LabTestCitiesExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * Supplies the scope and the block's receiver.
     */
    public final LabTestRequestViewModel viewModel;
    public LabTestCitiesExceptionHandler(
            CoroutineExceptionHandler.Key key,
            LabTestRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context,
                                @NonNull Throwable exception) {

        // The empty context and DEFAULT start keep the scope's dispatcher and schedule the block
        // at once; the null argument is its continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new LabTestRequestViewModel$getCities$2$1(viewModel, exception, null));
    }

}
