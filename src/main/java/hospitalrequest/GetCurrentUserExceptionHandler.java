package hospitalrequest;

import androidx.lifecycle.ViewModelKt;

import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel;
import com.lorvonex.se7etak.hospital_request.presentation.HospitalRequestViewModel$getCurrentUser$2$1;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import lk.k_2;

import qk.y_2;

/**
 * For each uncaught failure, this handler launches a new coroutine in the view model scope. That
 * coroutine is handed the raw throwable.
 */
public final class GetCurrentUserExceptionHandler extends AbstractCoroutineContextElement implements y_2 {
    public final HospitalRequestViewModel viewModel;

    public GetCurrentUserExceptionHandler(y_2.a_2 key, HospitalRequestViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable e) {
        k_2.l(ViewModelKt.getViewModelScope(viewModel), null, null,
                new HospitalRequestViewModel$getCurrentUser$2$1(viewModel, e, null), 3, null);
    }
}
