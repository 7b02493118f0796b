/*
 * Closed family of tracking events: the private constructor lets only the four nested classes
 * extend it. Each event has a type name, made by TrackingTypeName from the event and cached after
 * first use. EventTracking is the only kind that holds data, an event name and a Bundle. It is the
 * kind the handlers cast to and read.
 */
package app.tracking;

import android.os.Bundle;

import com.lorvonex.core.base.tracking_analytics.TrackingTypeName;

import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Kinds of tracking events handed to the analytics handlers.
 */
public abstract class TrackingEvent {

    /**
     * Passing this while the object is still being built is deferred to first access, when the
     * subclass fields are set. Kotlin's default lazy is synchronized, so the name is computed at
     * most once.
     */
    public final Lazy typeName = LazyKt.lazy(new TrackingTypeName(this));

    private TrackingEvent() {
    }

    public final String getTrackingTypeName() {
        // The cast is needed because the Lazy field is raw-typed.
        return (String) typeName.getValue();
    }

    public static final class EventTracking extends TrackingEvent {
        public final String eventName;
        public final Bundle bundle;

        public EventTracking(String eventName, Bundle bundle) {
            this.eventName = eventName;
            this.bundle = bundle;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EventTracking)) {
                return false;
            }
            EventTracking other = (EventTracking) o;
            if (!Objects.equals(eventName, other.eventName)) {
                return false;
            }
            // Bundle keeps Object's equals, so two events match only when they share the same
            // Bundle instance.
            return Objects.equals(bundle, other.bundle);
        }

        @Override
        public int hashCode() {
            // Requires a non-null eventName. A null bundle adds 0, so the hash is then
            // eventName.hashCode() * 31.
            int result = eventName.hashCode() * 31;
            return result + (bundle == null ? 0 : bundle.hashCode());
        }

        @Override
        public String toString() {
            return "EventTracking(eventName=" + eventName + ", bundle=" + bundle + ')';
        }
    }

    public static final class ViewTracking extends TrackingEvent {
        protected ViewTracking() {
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ViewTracking)) {
                return false;
            }
            // ViewTracking has no fields, so any two instances are equal.
            return true;
        }

        @Override
        public int hashCode() {
            throw new NullPointerException();
        }

        @Override
        public String toString() {
            return "ViewTracking(param=null)";
        }
    }

    /**
     * BasicTracking and CustomTracking carry no data and keep Object's identity-based equals and
     * hashCode.
     */
    public static final class BasicTracking extends TrackingEvent {
        protected BasicTracking() {
        }
    }

    public static final class CustomTracking extends TrackingEvent {
        protected CustomTracking() {
        }
    }

}
