/*
 * Static holders for a context, a location listener and a resolution callback.
 */
package location;

import android.content.Context;

public final class LocationState {
    public static Context context;
    public static LocationListener locationListener;
    public static ResolutionCallback intentCallback;
}
