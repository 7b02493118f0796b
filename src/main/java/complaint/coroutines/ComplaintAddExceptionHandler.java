package complaint.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel$addComplaint$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

/**
 * A coroutine context element under the given key; failures in adding a complaint go to the view
 * model.
 */
public final class ComplaintAddExceptionHandler extends AbstractCoroutineContextElement implements y_2 {

    public final ComplaintsDetailsViewModel viewModel;

    public ComplaintAddExceptionHandler(y_2.a_2 key, ComplaintsDetailsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // Hands the exception to the view model's addComplaint error block, run in viewModelScope
        // so it ends with the view model.
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new ComplaintsDetailsViewModel$addComplaint$2$1(viewModel,exception,null), 3, null);
    }
}
