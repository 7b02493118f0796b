/*
 * Runs once, when the activity's context first becomes available. It attaches a
 * BookingJourneyBaseActivity to its component by casting the component to BookingStepCallback and
 * the activity to BookingJourneyActivity.
 */
package app.booking.journey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

import com.lorvonex.se7etak.booking.ui.booking_host.booking_journey.BookingJourneyActivity;

public class BookingJourneyContextListener implements OnContextAvailableListener {

    public final BookingJourneyBaseActivity activity;

    public BookingJourneyContextListener(BookingJourneyBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        // The flag is checked and then set before attach runs, so any later callback does nothing.
        // The casts throw ClassCastException if the activity is not a BookingJourneyActivity or
        // the component does not implement BookingStepCallback.
        if (!activity.contextAvailable) {
            activity.contextAvailable = true;
            ((BookingStepCallback) activity.getActivityComponentManager().generatedComponent()).attach((BookingJourneyActivity) activity);
        }
    }
}
