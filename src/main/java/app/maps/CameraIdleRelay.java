/*
 * Subclass of the Maps SDK base zzq that only stores an OnCameraMoveCanceledListener and overrides
 * no callback.
 */
package app.maps;

import app.maps.GoogleMap.OnCameraMoveCanceledListener;

public final class CameraIdleRelay extends com.google.android.gms.maps.internal.zzq {
    public final OnCameraMoveCanceledListener listener;

    public CameraIdleRelay(OnCameraMoveCanceledListener listener) {
        super();
        this.listener = listener;
    }
}
