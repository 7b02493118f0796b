package analytics

import android.content.Context
import android.os.Bundle
import app.tracking.CompositeTracker

/**
 * Logs the screens' analytics events to every tracker.
 */
class LogEventManager(context: Context) {
    private val tracker = CompositeTracker(context)

    fun logEvent(name: String, bundle: Bundle) = tracker.track(name, bundle)
}
