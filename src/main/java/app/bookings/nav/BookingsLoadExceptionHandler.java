/*
 * Exception handler stored under CoroutineExceptionHandler.Key, so adding it to a coroutine
 * context replaces any handler already there. Each exception it receives goes to the held view
 * model's postError, and it never reads the context argument.
 */
package app.bookings.nav;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class BookingsLoadExceptionHandler extends kotlin.coroutines.AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final BookingsViewModel viewModel;

    public BookingsLoadExceptionHandler(CoroutineExceptionHandler.Key key, BookingsViewModel viewModel2) {
        super(key);
        this.viewModel = viewModel2;
    }

    // Hands uncaught coroutine errors to the view model
    @Override
    public void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
