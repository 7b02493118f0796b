/*
 * Lets the generated component inject dependencies into a ValleRenFragment.
 */
package app.valleren;

import com.lorvonex.se7etak.booking.ui.booking_host.bookings.previous_bookings.ValleRenFragment;

public interface ValleRenFragmentInjector {
    void injectValleRenFragment(ValleRenFragment fragment);
}
