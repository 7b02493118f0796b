/*
 * Coroutine context element that passes every uncaught exception from coroutines launched with it
 * to the held BookingsViewModel through postError. It ignores the context argument, so the view
 * model cannot tell which coroutine failed.
 */
package app.bookings.nav;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BookingsExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BookingsViewModel viewModel;

    public BookingsExceptionHandler(CoroutineExceptionHandler.Key key, BookingsViewModel viewModel2) {
        super(key);
        this.viewModel = viewModel2;
    }

    // Hands uncaught coroutine errors to the view model
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
