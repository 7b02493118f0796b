/*
 * Coroutine exception handler for the complaint-adding work of ComplaintsDetailsViewModel. When a
 * coroutine running with this element in its context fails, it does not handle the error inline.
 * It starts a new coroutine in the view model's own scope and passes the exception to the view
 * model's addComplaint error block.
 */
package complaint.coroutines;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel;
import com.lorvonex.se7etak.send_complaint.presentation.viewmodel.ComplaintsDetailsViewModel$addComplaint$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class ComplaintAddExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    /**
     * View model whose scope runs the error block; it is fixed at construction.
     */
    public final ComplaintsDetailsViewModel viewModel;

    public ComplaintAddExceptionHandler(CoroutineExceptionHandler.Key key, ComplaintsDetailsViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(@NonNull CoroutineContext context, @NonNull Throwable exception) {
        // Empty context and DEFAULT start mean the block runs on the scope's own dispatcher and is
        // scheduled at once; the trailing null is the block's continuation.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new ComplaintsDetailsViewModel$addComplaint$2$1(viewModel,exception,null));
    }
}
