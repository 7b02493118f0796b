package app.booking.speciality;

import com.lorvonex.se7etak.booking.ui.booking_host.speciality.SpecialityViewModel;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * Coroutine context element that sends every uncaught coroutine exception in its scope to the view
 * model's postError.
 */
public final class SpecialityExceptionHandler extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final SpecialityViewModel viewModel;

    /**
     * The key must be CoroutineExceptionHandler.Key for the coroutine machinery to find this
     * handler in a context.
     */
    public SpecialityExceptionHandler(CoroutineExceptionHandler.Key key, SpecialityViewModel viewModel2) {
        super(key);
        this.viewModel = viewModel2;
    }

    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
