/*
 * Hilt entry point that injects a BookingStepOneFragment.
 */
package booking.ui;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_one.BookingStepOneFragment;

public interface FragmentInjector {
    void injectFragment(BookingStepOneFragment fragment);
}
