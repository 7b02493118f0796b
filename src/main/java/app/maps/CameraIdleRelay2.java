/*
 * Subclass of zzo that stores an OnCameraIdleListener; GoogleMap.setOnCameraIdleListener hands one
 * to the delegate.
 */
package app.maps;

import app.maps.GoogleMap.OnCameraIdleListener;

public final class CameraIdleRelay2 extends com.google.android.gms.maps.internal.zzo {
    public final OnCameraIdleListener listener;

    public CameraIdleRelay2(OnCameraIdleListener listener) {
        super();
        this.listener = listener;
    }
}
