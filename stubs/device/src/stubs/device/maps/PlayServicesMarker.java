/*
 * Device stand-in: a marker of Play services' map renderer (Marker), as a Robolectric shadow (see
 * PlayServicesMapView). It keeps what the marker options and the code set on it; removed, it
 * leaves its map. PlayServicesMap.tap plays the user's tap on it.
 */
package stubs.device.maps;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;

@Implements(Marker.class)
public class PlayServicesMarker {
    @RealObject
    private Marker marker;
    GoogleMap map;
    LatLng position;
    boolean visible;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float zIndex;
    private boolean infoWindowShown;

    void place(GoogleMap map, MarkerOptions options) {
        this.map = map;
        position = options.getPosition();
        title = options.getTitle();
        snippet = options.getSnippet();
        icon = options.getIcon();
        visible = options.isVisible();
        zIndex = options.getZIndex();
    }

    /**
     * The delegate is ignored, so this shadow holds the marker's state in its own fields, which
     * place fills from the options. The real Marker forwards each of these calls through its
     * delegate to the map renderer.
     */
    @Implementation
    protected void __constructor__(zzx delegate) {
    }

    @Implementation
    protected LatLng getPosition() {
        return position;
    }

    @Implementation
    protected void setPosition(LatLng position) {
        this.position = position;
    }

    @Implementation
    protected String getTitle() {
        return title;
    }

    @Implementation
    protected void setTitle(String title) {
        this.title = title;
    }

    @Implementation
    protected String getSnippet() {
        return snippet;
    }

    @Implementation
    protected void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    @Implementation
    protected void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    @Implementation
    protected void setVisible(boolean visible) {
        this.visible = visible;
        if (!visible) infoWindowShown = false;
    }

    @Implementation
    protected boolean isVisible() {
        return visible;
    }

    @Implementation
    protected void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    @Implementation
    protected float getZIndex() {
        return zIndex;
    }

    @Implementation
    protected void showInfoWindow() {
        infoWindowShown = visible;
    }

    @Implementation
    protected void hideInfoWindow() {
        infoWindowShown = false;
    }

    @Implementation
    protected boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    @Implementation
    protected void remove() {
        ((PlayServicesMap) Shadow.extract(map)).markers.remove(marker);
        visible = false;
    }

    @Implementation
    public boolean equals(Object other) {
        return marker == other;
    }

    @Implementation
    public int hashCode() {
        return System.identityHashCode(marker);
    }
}
