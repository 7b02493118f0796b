package app.beltefen;

import com.lorvonex.se7etak.emr.medical_tests.presentation.list.viewmodel.BelteFenViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * Every throwable that reaches d0 goes to the view model's postError and is not rethrown, so the
 * coroutine's failure ends here.
 */
public final class BelteFenExceptionHandler extends AbstractCoroutineContextElement implements y_2 {
    public final BelteFenViewModel viewModel;

    public BelteFenExceptionHandler(y_2.a_2 key, BelteFenViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable throwable) {
        viewModel.postError(throwable);
    }
}
