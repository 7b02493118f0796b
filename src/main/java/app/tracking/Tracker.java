package app.tracking;

import android.os.Bundle;

/**
 * Sends one named analytics event with its parameters.
 */
public interface Tracker {
    void track(String eventName, Bundle bundle);
}
