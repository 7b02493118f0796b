/*
 * Device stand-in: the camera-update factory of Play services' map renderer (CameraUpdateFactory,
 * ready without the renderer's module), as a Robolectric shadow (see PlayServicesMapView). An
 * update says where the camera goes from where it is; PlayServicesMap moves it there. The zoom for
 * a box is the renderer's: the largest at which the box fits the given size, on a Web Mercator
 * world 256 dp wide at zoom 0.
 */
package stubs.device.maps;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(CameraUpdateFactory.class)
public class PlayServicesCameraUpdates {

    /** Where an update takes the camera from where it is (density: the screen's, for sizes in pixels). */
    interface Move {
        CameraPosition from(CameraPosition camera, float density);
    }

    private static CameraUpdate update(Move move) {
        return ReflectionHelpers.callConstructor(CameraUpdate.class,
                ClassParameter.from(IObjectWrapper.class, ObjectWrapper.wrap(move)));
    }

    @Implementation
    protected static CameraUpdate newCameraPosition(CameraPosition position) {
        return update((camera, density) -> position);
    }

    @Implementation
    protected static CameraUpdate newLatLngZoom(LatLng target, float zoom) {
        return update((camera, density) -> new CameraPosition(target, zoom, camera.tilt, camera.bearing));
    }

    @Implementation
    protected static CameraUpdate zoomTo(float zoom) {
        return update((camera, density) -> new CameraPosition(camera.target, zoom, camera.tilt, camera.bearing));
    }

    @Implementation
    protected static CameraUpdate zoomIn() {
        return update((camera, density) -> new CameraPosition(camera.target, camera.zoom + 1, camera.tilt, camera.bearing));
    }

    @Implementation
    protected static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return update((camera, density) -> {
            double west = x(bounds.southwest.longitude);
            double east = x(bounds.northeast.longitude);
            if (east < west) east += 1;
            double north = y(bounds.northeast.latitude);
            double south = y(bounds.southwest.latitude);
            // world widths (0..1) that fit in the given pixels at zoom 0
            double world = 256 * density;
            double zoom = Math.min(log2((width - 2 * padding) / world / (east - west)),
                    log2((height - 2 * padding) / world / (south - north)));
            LatLng centre = new LatLng(latitude((north + south) / 2), longitude(((west + east) / 2) % 1));
            return new CameraPosition(centre, (float) Math.min(zoom, PlayServicesMap.MAX_ZOOM), 0, 0);
        });
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }
}
