package bookingdetails;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsActivity;

/** Injection entry point of BookingDetailsActivity; its Hilt base casts the component to this type. */
public interface BookingDetailsActivityInjector {
    void injectActivity(BookingDetailsActivity activity);
}
