/*
 * Device stand-in: the projection of Play services' map renderer (Projection), as a Robolectric
 * shadow (see PlayServicesMapView): the part of the world the map view shows, from its camera and
 * its size, on a Web Mercator world 256 dp wide at zoom 0 (tilt and bearing left aside).
 */
package stubs.device.maps;

import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static stubs.device.maps.PlayServicesCameraUpdates.latitude;
import static stubs.device.maps.PlayServicesCameraUpdates.longitude;
import static stubs.device.maps.PlayServicesCameraUpdates.x;
import static stubs.device.maps.PlayServicesCameraUpdates.y;

@Implements(Projection.class)
public class PlayServicesProjection {
    PlayServicesMap map;

    @Implementation
    protected void __constructor__(IProjectionDelegate delegate) {
    }

    @Implementation
    protected VisibleRegion getVisibleRegion() {
        CameraPosition camera = map.getCameraPosition();
        double world = 256 * map.density() * Math.pow(2, camera.zoom);
        double halfWidth = map.view.getWidth() / world / 2;
        double halfHeight = map.view.getHeight() / world / 2;
        double cx = x(camera.target.longitude);
        double cy = y(camera.target.latitude);
        LatLng farLeft = new LatLng(latitude(Math.max(0, cy - halfHeight)), longitude(cx - halfWidth));
        LatLng nearRight = new LatLng(latitude(Math.min(1, cy + halfHeight)), longitude(cx + halfWidth));
        LatLng farRight = new LatLng(farLeft.latitude, nearRight.longitude);
        LatLng nearLeft = new LatLng(nearRight.latitude, farLeft.longitude);
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight, new LatLngBounds(nearLeft, farRight));
    }
}
