package bookingdetails;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.booking_details.BookingDetailsFragment;

/** Injection entry point of BookingDetailsFragment; common.ActivityModule casts the component to this type. */
public interface BookingDetailsFragmentInjector {
    void injectBookingDetailsFragment(BookingDetailsFragment fragment);
}
