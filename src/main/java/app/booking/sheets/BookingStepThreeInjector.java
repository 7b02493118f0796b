/*
 * Declares the hook through which the generated component fills a BookingStepThreeFragment;
 * InjectableBaseFragment calls it once.
 */
package app.booking.sheets;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.booking_step_three.BookingStepThreeFragment;

public interface BookingStepThreeInjector {
    void inject(BookingStepThreeFragment bookingStepThreeFragment);
}
