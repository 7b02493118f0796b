package diseases;

import com.lorvonex.se7etak.emr.diseases.presentation.DiseasesViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import qk.y_2;

/**
 * This context element hands every exception given to d0 to viewModel.postError unchanged.
 */
public final class DiseasesExceptionHandler extends AbstractCoroutineContextElement implements y_2 {
    public final DiseasesViewModel viewModel;

    public DiseasesExceptionHandler(y_2.a_2 key, DiseasesViewModel viewModel) {
        super(key);
        this.viewModel = viewModel;
    }

    @Override
    public void d0(CoroutineContext context, Throwable exception) {
        viewModel.postError(exception);
    }
}
