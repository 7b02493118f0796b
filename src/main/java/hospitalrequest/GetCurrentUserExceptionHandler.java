/*
 * Coroutine exception handler for the current-user load of the hospital-request view model. On
 * failure it launches the view model's getCurrentUser error block as a new coroutine in
 * viewModelScope and passes it the throwable.
 */
package hospitalrequest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.BuildersKt;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class GetCurrentUserExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final HospitalRequestViewModel viewModel;

    public GetCurrentUserExceptionHandler(CoroutineExceptionHandler.Key key, HospitalRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable e) {
        // Running the block in viewModelScope ties it to the view model's lifetime, and the
        // handler itself does no work beyond the launch.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                new HospitalRequestViewModel$getCurrentUser$2$1(viewModel, e, null));
    }
}
