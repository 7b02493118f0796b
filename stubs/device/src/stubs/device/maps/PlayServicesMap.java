/*
 * Device stand-in: the map object of Play services' map renderer (GoogleMap), as a Robolectric
 * shadow (see PlayServicesMapView for why not the renderer's own module). It keeps what the code
 * sets on it and does the renderer's work on it: the camera moves where a camera update, a drag
 * or a marker tap takes it and then goes idle (the idle listener runs, as on a phone once the
 * camera stops), markers are added and removed, a tapped marker goes to the marker-click
 * listener. A test's own call plays the fingers: drag(view, target), pinch(view, zoom), tap(marker).
 */
package stubs.device.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.IProjectionDelegate;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(GoogleMap.class)
public class PlayServicesMap {
    static final float MAX_ZOOM = 21f;

    @RealObject
    private GoogleMap map;
    View view;
    final List<Marker> markers = new ArrayList<>();
    private CameraPosition camera = CameraPosition.fromLatLngZoom(new LatLng(0, 0), 2f);
    private float minZoom = 2f;
    private int mapType = GoogleMap.MAP_TYPE_NORMAL;
    private boolean traffic;
    private UiSettings uiSettings;
    private GoogleMap.OnCameraIdleListener cameraIdleListener;
    private GoogleMap.OnMarkerClickListener markerClickListener;

    /** The user's finger drags the map of this view until its centre is over target, then lifts. */
    public static void drag(MapView view, LatLng target) {
        PlayServicesMap shadow = Shadow.extract(PlayServicesMapView.map(view));
        shadow.moveTo(new CameraPosition(target, shadow.camera.zoom, shadow.camera.tilt, shadow.camera.bearing));
    }

    /** The user's fingers pinch the map of this view to the zoom, then lift. */
    public static void pinch(MapView view, float zoom) {
        PlayServicesMap shadow = Shadow.extract(PlayServicesMapView.map(view));
        shadow.moveTo(new CameraPosition(shadow.camera.target, zoom, shadow.camera.tilt, shadow.camera.bearing));
    }

    /** The markers shown on the map of this view. */
    public static List<Marker> markers(MapView view) {
        List<Marker> shown = new ArrayList<>();
        for (Marker marker : ((PlayServicesMap) Shadow.extract(PlayServicesMapView.map(view))).markers) {
            if (((PlayServicesMarker) Shadow.extract(marker)).visible) shown.add(marker);
        }
        return shown;
    }

    /**
     * The user taps the marker: the marker-click listener gets it; when that does not take the tap,
     * the map shows the marker's info window and centres on it, as the renderer does.
     */
    public static void tap(Marker marker) {
        PlayServicesMarker tapped = Shadow.extract(marker);
        PlayServicesMap shadow = Shadow.extract(tapped.map);
        if (shadow.markerClickListener != null && shadow.markerClickListener.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        shadow.moveTo(new CameraPosition(tapped.position, shadow.camera.zoom, shadow.camera.tilt, shadow.camera.bearing));
    }

    @Implementation
    protected void __constructor__(IGoogleMapDelegate delegate) {
    }

    /**
     * The camera is at target; once it stops there, the idle listener hears it on the main thread,
     * then the caller's callback (if any).
     */
    private void moveTo(CameraPosition target, GoogleMap.CancelableCallback stopped) {
        camera = new CameraPosition(target.target, Math.max(minZoom, Math.min(MAX_ZOOM, target.zoom)), target.tilt, target.bearing);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
            if (stopped != null) stopped.onFinish();
        });
    }

    private void moveTo(CameraPosition target) {
        moveTo(target, null);
    }

    float density() {
        return view.getResources().getDisplayMetrics().density;
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera;
    }

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        moveTo(((PlayServicesCameraUpdates.Move) ObjectWrapper.unwrap(update.zza())).from(camera, density()));
    }

    @Implementation
    protected void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    @Implementation
    protected void animateCamera(CameraUpdate update, int durationMs, GoogleMap.CancelableCallback callback) {
        moveTo(((PlayServicesCameraUpdates.Move) ObjectWrapper.unwrap(update.zza())).from(camera, density()), callback);
    }

    @Implementation
    protected void setMinZoomPreference(float zoom) {
        minZoom = zoom;
        if (camera.zoom < zoom) moveTo(camera);
    }

    @Implementation
    protected void setMapType(int type) {
        mapType = type;
    }

    @Implementation
    protected int getMapType() {
        return mapType;
    }

    @Implementation
    protected void setTrafficEnabled(boolean enabled) {
        traffic = enabled;
    }

    @Implementation
    protected boolean isTrafficEnabled() {
        return traffic;
    }

    @Implementation
    protected UiSettings getUiSettings() {
        if (uiSettings == null) {
            uiSettings = ReflectionHelpers.callConstructor(UiSettings.class, ClassParameter.from(IUiSettingsDelegate.class, null));
        }
        return uiSettings;
    }

    @Implementation
    protected Projection getProjection() {
        Projection projection = ReflectionHelpers.callConstructor(Projection.class, ClassParameter.from(IProjectionDelegate.class, null));
        ((PlayServicesProjection) Shadow.extract(projection)).map = this;
        return projection;
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(null);
        ((PlayServicesMarker) Shadow.extract(marker)).place(map, options);
        markers.add(marker);
        return marker;
    }

    @Implementation
    protected void setOnCameraIdleListener(GoogleMap.OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    @Implementation
    protected void setOnMarkerClickListener(GoogleMap.OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    // Info windows are not drawn and markers are not dragged here: nothing calls these listeners.
    @Implementation
    protected void setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener listener) {
    }

    @Implementation
    protected void setOnInfoWindowLongClickListener(GoogleMap.OnInfoWindowLongClickListener listener) {
    }

    @Implementation
    protected void setOnMarkerDragListener(GoogleMap.OnMarkerDragListener listener) {
    }

    @Implementation
    protected void setInfoWindowAdapter(GoogleMap.InfoWindowAdapter adapter) {
    }
}
