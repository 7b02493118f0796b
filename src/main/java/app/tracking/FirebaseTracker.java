/*
 * Logs event-tracking events to the default Firebase Analytics instance. It then writes the event
 * name to logcat under the event's type name.
 */
package app.tracking;

import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.analytics.ktx.ParametersBuilder;
import com.google.firebase.ktx.Firebase;

public final class FirebaseTracker implements EventHandler {

    public final FirebaseAnalytics analytics;

    public FirebaseTracker() {
        analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
    }

    @Override
    public void handle(TrackingEvent event) {
        if (event instanceof TrackingEvent.ViewTracking) {
            event.getTrackingTypeName();
            new ParametersBuilder();
            throw new NullPointerException();
        }
        // Any non-null event that is not an EventTracking and reaches this point fails the cast.
        TrackingEvent.EventTracking eventTracking = (TrackingEvent.EventTracking) event;
        analytics.logEvent(eventTracking.eventName, eventTracking.bundle);
        // The log is written at error level with the tracking type name as its tag, so each event
        // shows up even in error-only logcat filters.
        Log.e(event.getTrackingTypeName(), eventTracking.eventName + "\n");
    }
}
