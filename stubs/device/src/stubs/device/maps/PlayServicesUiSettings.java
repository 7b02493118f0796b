/*
 * Device stand-in: the map's UI settings of Play services' map renderer (UiSettings), as a
 * Robolectric shadow (see PlayServicesMapView). It keeps the switches the code sets.
 */
package stubs.device.maps;

import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.internal.IUiSettingsDelegate;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(UiSettings.class)
public class PlayServicesUiSettings {
    private boolean zoomControls;
    private boolean zoomGestures = true;
    private boolean scrollGestures = true;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean myLocationButton = true;

    /**
     * The delegate is ignored, so each switch only records what was set, and setting one changes
     * nothing but what its getter returns. The real settings pass each call on to the map
     * renderer.
     */
    @Implementation
    protected void __constructor__(IUiSettingsDelegate delegate) {
    }

    @Implementation
    protected void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }

    @Implementation
    protected boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    @Implementation
    protected void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    @Implementation
    protected boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    @Implementation
    protected void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    @Implementation
    protected boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    @Implementation
    protected void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    @Implementation
    protected boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    @Implementation
    protected void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    @Implementation
    protected boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    @Implementation
    protected void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    @Implementation
    protected boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }
}
