package app.maps;

import app.maps.GoogleMap.OnMarkerDragListener;

public final class MarkerDragRelay extends com.google.android.gms.maps.internal.zzau {
    public final OnMarkerDragListener listener;

    public MarkerDragRelay(OnMarkerDragListener listener) {
        super();
        // Keeps the listener as passed; null is not rejected.
        this.listener = listener;
    }
}
