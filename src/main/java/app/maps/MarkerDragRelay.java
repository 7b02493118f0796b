package app.maps;

import app.maps.GoogleMap.OnMarkerDragListener;

public final class MarkerDragRelay extends je.j_2 {
    public final OnMarkerDragListener listener;

    public MarkerDragRelay(OnMarkerDragListener listener) {
        super();
        // Keeps the listener as passed; null is not rejected.
        this.listener = listener;
    }
}
