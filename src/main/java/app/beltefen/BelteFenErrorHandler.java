package app.beltefen;

import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Behaves the same as BelteFenExceptionHandler: every throwable reaching handleException goes to postError
 * and is not rethrown.
 */
public final class BelteFenErrorHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BelteFenViewModel viewModel;

    public BelteFenErrorHandler(CoroutineExceptionHandler.Key key, BelteFenViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        viewModel.postError(throwable);
    }
}
