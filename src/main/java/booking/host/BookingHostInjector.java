/*
 * Contract through which the generated Hilt component injects a BookingHostActivity.
 */
package booking.host;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;

public interface BookingHostInjector {
  void inject(BookingHostActivity activity);
}
