package complaint.coroutines;

import androidx.annotation.NonNull;

import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * A coroutine context element under the given key that forwards every failure to the view model.
 */
public final class ComplaintDetailsErrorHandler extends AbstractCoroutineContextElement implements y_2 {

    public final ComplaintsDetailsViewModel viewModel;

    public ComplaintDetailsErrorHandler(y_2.a_2 key, ComplaintsDetailsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // Runs at once on the reporting thread; no new coroutine is started.
        viewModel.postError(exception);
    }
}
