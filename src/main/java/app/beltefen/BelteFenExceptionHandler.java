package app.beltefen;

import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Every throwable that reaches handleException goes to the view model's postError and is not rethrown, so the
 * coroutine's failure ends here.
 */
public final class BelteFenExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BelteFenViewModel viewModel;

    public BelteFenExceptionHandler(CoroutineExceptionHandler.Key key, BelteFenViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable throwable) {
        viewModel.postError(throwable);
    }
}
