/*
 * Coroutine exception handler for one view-model operation: an uncaught exception in any coroutine
 * whose context holds it is forwarded to a new coroutine in the view model's scope, which runs a
 * block built from the view model and the exception.
 */
package medicinerequest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel$addMedicineRequest$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

// Custom classes to handle Exception
public final class AddMedicineRequestExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MedicineRequestViewModel viewModel;

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        // Launching, rather than handling in place, moves the follow-up into viewModelScope, so it
        // runs on that scope's dispatcher and is cancelled with the view model; the failing
        // coroutine's context is ignored.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MedicineRequestViewModel$addMedicineRequest$2$1(viewModel, exception, null));
    }

    /**
     * The handler key is what lets the coroutine runtime look this element up when an exception
     * goes unhandled.
     */
    public AddMedicineRequestExceptionHandler(CoroutineExceptionHandler.Key key, MedicineRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
