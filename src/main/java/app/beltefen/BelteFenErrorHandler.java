package app.beltefen;

import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Behaves the same as BelteFenExceptionHandler: every throwable reaching d0 goes to postError
 * and is not rethrown.
 */
public final class BelteFenErrorHandler extends AbstractCoroutineContextElement implements y_2 {
    public final BelteFenViewModel viewModel;

    public BelteFenErrorHandler(y_2.a_2 key, BelteFenViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable throwable) {
        viewModel.postError(throwable);
    }
}
