/*
 * Performs the one-time Hilt injection of a booking-host activity as soon as its context becomes
 * available, using the component from the activity's component manager.
 */
package booking.host;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.booking_host.BookingHostActivity;

public class BookingHostContextListener implements OnContextAvailableListener {
  public final BookingHostBaseActivity activity;

  public BookingHostContextListener(BookingHostBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    BookingHostBaseActivity activity = this.activity;
    // Injects the activity only once
    if (!activity.injected) {
      // The flag is set before inject runs, so an injection that throws is not attempted again for
      // this activity.
      activity.injected = true;
      ((BookingHostInjector) activity.activityComponentManager().generatedComponent()).inject((BookingHostActivity) activity);
    }
  }
}
