/*
 * Injection contract: the fragment component is cast to this type, and injectBookings fills in a
 * BookingsFragment's dependencies.
 */
package app.bookings.nav;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.BookingsFragment;

public interface BookingsInjector {
    void injectBookings(BookingsFragment bookingsFragment);
}
