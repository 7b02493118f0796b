/*
 * Receives batches of fused location updates and hands each Location in a batch to one callback,
 * in the order the result lists them, logging each one as JSON under the tag "ttt" first.
 */
package app.ui;

import android.location.Location;
import android.util.Log;

import com.google.android.gms.location.LocationResult;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import com.google.gson.Gson;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class LocationUpdateCallback extends com.google.android.gms.location.LocationCallback {
    @Override
    public void onLocationResult(LocationResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // A single result can carry several locations, and each one triggers its own callback
        // call.
        Iterator<Location> iterator = result.getLocations().iterator();

        while (iterator.hasNext()) {
            Location location = iterator.next();
            // A new Gson is created for every location, and it serialises the Location's fields
            // into the debug message.
            Log.d("ttt", new StringBuilder("createLocationRequest: ")
                    .append(new Gson().toJson(location)).toString());

            Function1<Location, Unit> callback = this.locationCallback;
            // A null entry in the list fails here, before the callback can see it.
            Intrinsics.checkNotNullExpressionValue(location, "location");
            callback.invoke(location);
        }

    }

    public LocationUpdateCallback(Function1<? super Location, Unit> locationCallback) {
        // The cast is valid because a function accepting Location or any supertype of it can
        // accept every Location passed in.
        this.locationCallback = (Function1<Location, Unit>) locationCallback;
    }

    public final Function1<Location, Unit> locationCallback;
}
