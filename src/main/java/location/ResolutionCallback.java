/*
 * Receives the IntentSender that lets the user resolve location settings.
 */
package location;

import android.content.IntentSender;

public interface ResolutionCallback {
    void onResolutionIntent(IntentSender intentSender);
}
