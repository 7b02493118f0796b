/*
 * Exception handler used while loading areas: when a coroutine carrying it fails, the exception is
 * passed on by launching a block built from the view model and the exception inside the view
 * model's own scope.
 */
package medicinerequest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestViewModel$getAreas$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlinx.coroutines.CoroutineStart;

public final class GetAreasExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final MedicineRequestViewModel viewModel;

    @Override
    public void handleException( CoroutineContext context,  Throwable exception) {
        // The failing coroutine has already ended, so work is restarted in viewModelScope; it
        // stops once the view model is cleared, and the context argument goes unused.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MedicineRequestViewModel$getAreas$2$1(viewModel, exception, null));
    }

    /**
     * Registered under the standard exception-handler key so the runtime finds it.
     */
    public GetAreasExceptionHandler(CoroutineExceptionHandler.Key key, MedicineRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
