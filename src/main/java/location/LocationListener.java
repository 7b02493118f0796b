/*
 * Receives each location both as coordinate strings and as the Location object.
 */
package location;

import android.location.Location;

public interface LocationListener {
    void onCoordinates(String latitude, String longitude);

    void onLocation(Location location);
}
