/*
 * Exception handler used while fetching the current user: it catches uncaught exceptions from
 * coroutines carrying it and forwards each one by launching a block built from the view model and
 * that exception in viewModelScope.
 */
package medicinerequest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class GetCurrentUserExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MedicineRequestViewModel viewModel;

    @Override
    public void handleException( CoroutineContext context,  Throwable exception) {
        // Runs the follow-up as its own coroutine in viewModelScope, since the failed coroutine
        // cannot continue; it is cancelled if the view model is cleared, and the context argument
        // is ignored.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MedicineRequestViewModel$getCurrentUser$2$1(viewModel, exception, null));
    }

    /**
     * Passing the exception-handler key is what makes the runtime use this element.
     */
    public GetCurrentUserExceptionHandler(CoroutineExceptionHandler.Key key, MedicineRequestViewModel viewModel) {
       super(key);
        this.viewModel = viewModel;
    }
}
