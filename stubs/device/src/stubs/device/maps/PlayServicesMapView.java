/*
 * Device stand-in: the map view of Play services' map renderer. On a phone MapView loads the
 * renderer from the Play services app (MapsInitializer, a dynamite module); that first checks that
 * a Google-signed Play services app is installed, which Robolectric's phone has not, so the view
 * shows "won't run without Google Play services". This Robolectric shadow (registered in
 * robolectric.properties) hands the code a map (PlayServicesMap) once the view is created, as the
 * renderer does; it draws nothing. The view's lifecycle calls have nothing to forward to.
 */
package stubs.device.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowViewGroup;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(MapView.class)
public class PlayServicesMapView extends ShadowViewGroup {
    @RealObject
    private MapView view;
    private GoogleMap map;

    /** The map this view shows (made on first use). */
    public static GoogleMap map(MapView view) {
        PlayServicesMapView shadow = Shadow.extract(view);
        if (shadow.map == null) {
            shadow.map = ReflectionHelpers.callConstructor(GoogleMap.class, ClassParameter.from(IGoogleMapDelegate.class, null));
            ((PlayServicesMap) Shadow.extract(shadow.map)).view = view;
        }
        return shadow.map;
    }

    /** The map is handed over on the main thread once it is ready, as the renderer does. */
    @Implementation
    protected void getMapAsync(OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(map(view)));
    }

    @Implementation
    protected void onCreate(Bundle savedInstanceState) {
    }

    @Implementation
    protected void onStart() {
    }

    @Implementation
    protected void onResume() {
    }

    @Implementation
    protected void onPause() {
    }

    @Implementation
    protected void onStop() {
    }

    @Implementation
    protected void onDestroy() {
    }

    @Implementation
    protected void onLowMemory() {
    }
}
