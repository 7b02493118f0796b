/*
 * Subclass of zzak that stores an OnMapClickListener without overriding any callback.
 */
package app.maps;

import app.maps.GoogleMap.OnMapClickListener;

public final class CameraMoveCanceledRelay extends com.google.android.gms.maps.internal.zzak {
    public final OnMapClickListener listener;

    public CameraMoveCanceledRelay(OnMapClickListener listener) {
        super();
        this.listener = listener;
    }
}
