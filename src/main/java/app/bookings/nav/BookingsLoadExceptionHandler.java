package app.bookings.nav;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsViewModel;

import qk.y_2;

/**
 * Error handler for loading bookings. It forwards each failure to viewModel.postError and does not
 * rethrow it.
 */
public final class BookingsLoadExceptionHandler extends kotlin.coroutines.a_2 implements y_2 {
    public final BookingsViewModel viewModel;

    public BookingsLoadExceptionHandler(y_2.a_2 key, BookingsViewModel viewModel2) {
        super(key);
        this.viewModel = viewModel2;
    }

    // Hands uncaught coroutine errors to the view model
    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
        this.viewModel.postError(exception);
    }
}
