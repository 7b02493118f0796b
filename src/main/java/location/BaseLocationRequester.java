/*
 * Base for location requesters: holds the context, the listener and the latest latitude string,
 * which LocationResultForwarder writes, while subclasses supply requestLocation. The constructor
 * stores only the context and the listener, so a subclass that needs the resolution callback keeps
 * it itself.
 */
package location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;

public abstract class BaseLocationRequester {
    public ArrayList<String> permissions = CollectionsKt.arrayListOf(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION});
    public LocationListener locationListener;
    public Context context;
    public String latitude;

    public BaseLocationRequester(Context context, LocationListener locationListener, ResolutionCallback intentCallback) {
        this.context = context;
        this.locationListener = locationListener;
    }

    public abstract void requestLocation(Activity activity);
}
