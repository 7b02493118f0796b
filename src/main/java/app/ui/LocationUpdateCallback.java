package app.ui;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

import fk.l_2;
import qg.h_2;
import qk.c0_2;
import wj.f_2;

public final class LocationUpdateCallback extends he.c_2 {
    @Override
    public void onLocationResult(LocationResult result) {
        c0_2.j(result, "result");
        // Locations are delivered one at a time, in the order the result holds them. An empty
        // result invokes nothing.
        Iterator<Location> iterator = result.a.iterator();

        while (iterator.hasNext()) {
            Location location = iterator.next();
            // Logging comes before the callback, so a location is logged even if its callback
            // throws. A throw also stops delivery of the remaining locations.
            Log.d("ttt", android.support.v4.media.c_2.a("createLocationRequest: ")
                    .append(new h_2().i(location)).toString());

            l_2<Location, f_2> callback = this.locationCallback;
            c0_2.i(location, "location");
            callback.invoke(location);
        }

    }

    public LocationUpdateCallback(l_2<? super Location, f_2> locationCallback) {
        this.locationCallback = (l_2<Location, f_2>) locationCallback;
    }

    public final l_2<Location, f_2> locationCallback;
}
