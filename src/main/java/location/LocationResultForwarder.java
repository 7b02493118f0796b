/*
 * Relays fused location batches to the owning requester's listener.
 */
package location;

import android.location.Location;

import com.google.android.gms.location.LocationResult;

import com.google.android.gms.location.LocationCallback;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class LocationResultForwarder extends LocationCallback {
    public final LocationRequester owner;

    public LocationResultForwarder(LocationRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        Intrinsics.checkNotNullParameter(locationResult, "locationResult");
        BaseLocationRequester locationRequester = owner;
        List locations = locationResult.getLocations();
        Objects.requireNonNull(locationRequester);
        // A null or empty batch does nothing. For each non-null location in the batch, the owner's
        // latitude is overwritten and onCoordinates and then onLocation are called. A batch of
        // three locations therefore gives three pairs of calls, and the last location's latitude
        // remains stored.
        if (locations != null && (!locations.isEmpty())) {
            for (Object obj : locations) {
                Location location = (Location) obj;
                if (location != null) {
                    locationRequester.latitude = String.valueOf(location.getLatitude());
                    String longitude = String.valueOf(location.getLongitude());
                    LocationListener listenerVar = locationRequester.locationListener;
                    if (listenerVar != null) {
                        listenerVar.onCoordinates(locationRequester.latitude, longitude);
                    }
                    LocationListener listenerVar2 = locationRequester.locationListener;
                    if (listenerVar2 != null) {
                        listenerVar2.onLocation(location);
                    }
                }
            }
        }
    }
}
