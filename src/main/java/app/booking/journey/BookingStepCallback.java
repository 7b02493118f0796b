/*
 * Single-method hook that hands a booking journey activity to an implementer.
 */
package app.booking.journey;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;

public interface BookingStepCallback {
	void attach(BookingJourneyActivity activity);
}
