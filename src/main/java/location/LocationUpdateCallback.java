/*
 * Location callback for the map screen. On each result it moves the activity's map camera to the
 * batch's last location and then stores that location as the activity's currentLocation, which
 * SearchTextWatcher reads. The activity's googleMap must already be set, otherwise checkNotNull
 * throws before anything is stored.
 */
package location;

import android.location.Location;

import com.zaltevex.fawrypay.ui.activities.choose_location_activity.ChooseLocationActivity;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.maps.model.LatLng;

import com.google.android.gms.location.LocationCallback;

import kotlin.jvm.internal.Intrinsics;

public final class LocationUpdateCallback extends LocationCallback {

    public final ChooseLocationActivity activity;

    public LocationUpdateCallback(ChooseLocationActivity chooseLocationActivity) {
        this.activity = chooseLocationActivity;
    }

    @Override
    public void onLocationResult(LocationResult result) {
        super.onLocationResult(result);
        Intrinsics.checkNotNull(result);
        // The last location of the batch. If it is null, the checkNotNullExpressionValue below
        // throws, so neither the camera nor currentLocation changes.
        Location locationResult = result.getLastLocation();
        Location location = this.activity.currentLocation;
        boolean moveCamera = true;
        // this condition always holds, so the camera follows every update
        if (!(location != null || location == null || location.getLatitude() != 0.0d)) {
            moveCamera = false;
        }
        if (moveCamera) {
            com.google.android.gms.maps.GoogleMap map = this.activity.googleMap;
            Intrinsics.checkNotNull(map);
            Intrinsics.checkNotNullExpressionValue(locationResult, "location");
            // Centers the camera on the new fix at zoom 17. The earlier currentLocation takes no
            // part, since the camera always follows the fix.
            map.e(com.google.android.gms.maps.CameraUpdateFactory.newLatLngZoom(new LatLng(locationResult.getLatitude(), locationResult.getLongitude()), 17.0f));
        }
        // Stored after the camera move. The next result and the search watcher see this value.
        this.activity.currentLocation = result.getLastLocation();
        Location location2 = this.activity.currentLocation;
        Intrinsics.checkNotNull(location2);
        double latitude = location2.getLatitude();
        Location location3 = this.activity.currentLocation;
        Intrinsics.checkNotNull(location3);
        LatLng latLng = new LatLng(latitude, location3.getLongitude());
    }
}
