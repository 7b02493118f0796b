/*
 * Runs Hilt member injection for the activity the first time its context becomes available. It
 * casts the activity's component to ActivityInjector and passes the activity in as a
 * PreviousAppointmentsActivity, so any other subclass fails the cast. The activity's injected flag
 * makes later callbacks do nothing.
 */
package app.appointments;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorvonex.se7etak.booking.ui.subscriptions.subscriptions_details.previous_appointments.PreviousAppointmentsActivity;

public class ActivityContextListener implements OnContextAvailableListener {
    public final HiltActivityBase activity;

    public ActivityContextListener(HiltActivityBase hiltAppointmentsActivityBase) {
        this.activity = hiltAppointmentsActivityBase;
    }

    @Override
    public void onContextAvailable(Context context) {
        HiltActivityBase hiltActivity = activity;
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((ActivityInjector) hiltActivity.getComponentManager().generatedComponent())
                    .inject((PreviousAppointmentsActivity) hiltActivity);
        }
    }
}
