/*
 * Passes event-tracking events to a Facebook app events logger made from the given context, with
 * the event name and bundle unchanged.
 */
package app.tracking;

import android.content.Context;

import com.facebook.appevents.AppEventsLogger;

public final class FacebookTracker implements EventHandler {

    public final AppEventsLogger logger;

    public FacebookTracker(Context context) {
        logger = AppEventsLogger.newLogger(context);
    }

    @Override
    public void handle(TrackingEvent event) {
        // Any non-null event that is not an EventTracking fails this cast with ClassCastException.
        TrackingEvent.EventTracking eventTracking = (TrackingEvent.EventTracking) event;
        logger.logEvent(eventTracking.eventName, eventTracking.bundle);
    }
}
