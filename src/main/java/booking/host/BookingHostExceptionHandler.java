/*
 * Coroutine context element that passes uncaught coroutine exceptions to the booking-host view
 * model's postError, so failures in coroutines carrying it reach that view model.
 */
package booking.host;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BookingHostExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BookingHostViewModel viewModel;

    /**
     * Coroutines find this element as their exception handler only if key is
     * CoroutineExceptionHandler.Key.
     */
    public BookingHostExceptionHandler(CoroutineExceptionHandler.Key key, BookingHostViewModel bookingHostViewModel) {
        super(key);
        this.viewModel = bookingHostViewModel;
    }

    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
