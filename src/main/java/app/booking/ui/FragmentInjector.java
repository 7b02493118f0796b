/*
 * Component contract used to inject dependencies into a BookingStepTwoFragment.
 */
package app.booking.ui;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_two.BookingStepTwoFragment;

public interface FragmentInjector {
    
    void injectFragment(BookingStepTwoFragment fragment);
}
