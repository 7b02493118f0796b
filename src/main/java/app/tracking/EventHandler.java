/*
 * Callback that each analytics backend implements to receive a TrackingEvent.
 */
package app.tracking;

public interface EventHandler {
    void handle(TrackingEvent event);
}
