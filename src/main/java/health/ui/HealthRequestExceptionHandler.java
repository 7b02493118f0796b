package health.ui;

import com.lorvonex.se7etak.emr.health.presentation.HealthViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;

import qk.y_2;

/**
 * Coroutine context element that forwards every throwable it receives to the view model's
 * postError.
 */
public final class HealthRequestExceptionHandler extends AbstractCoroutineContextElement implements y_2 {
    public final HealthViewModel viewModel;

    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
        this.viewModel.postError(exception);
    }

    public HealthRequestExceptionHandler(y_2.a_2 key, HealthViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }
}
