package booking.host;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostViewModel;

import qk.y_2;

public final class BookingHostExceptionHandler extends kotlin.coroutines.a_2 implements y_2 {
    public final BookingHostViewModel $viewModel;

    public BookingHostExceptionHandler(y_2.a_2 key, BookingHostViewModel bookingHostViewModel) {
        super(key);
        this.$viewModel = bookingHostViewModel;
    }

    /**
     * The exception is only handed to the view model's postError; this handler does not rethrow
     * it.
     */
    @Override
    public void d0(kotlin.coroutines.d_2 context, Throwable exception) {
        this.$viewModel.postError(exception);
    }
}
