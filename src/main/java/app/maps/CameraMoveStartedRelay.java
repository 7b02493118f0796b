/*
 * Subclass of the Maps SDK base zzu that only stores an OnCameraMoveStartedListener and overrides
 * no callback.
 */
package app.maps;

import app.maps.GoogleMap.OnCameraMoveStartedListener;

public final class CameraMoveStartedRelay extends com.google.android.gms.maps.internal.zzu {
    public final OnCameraMoveStartedListener listener;

    public CameraMoveStartedRelay(OnCameraMoveStartedListener listener) {
        super();
        this.listener = listener;
    }
}
