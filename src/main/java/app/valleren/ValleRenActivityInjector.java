/*
 * Lets the generated component inject dependencies into a ValleRenActivity.
 */
package app.valleren;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenActivity;

public interface ValleRenActivityInjector {
    void injectActivity(ValleRenActivity activity);
}
