package labtest.request.coroutines;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.lab_test_request.presentation.viewModel.LabTestRequestViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * A coroutine context element under the given key that forwards every failure to the view model.
 */
public final class LabTestRequestErrorHandler extends AbstractCoroutineContextElement implements y_2 {

    public final LabTestRequestViewModel viewModel;
    public LabTestRequestErrorHandler(
            y_2.a_2 key,
            LabTestRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // Runs at once on the reporting thread; no new coroutine is started.
        viewModel.postError(exception);
    }
}
