package app.maps;

import app.maps.GoogleMap.OnMarkerClickListener;

public final class MarkerClickRelay extends je.p_2 {
    public final OnMarkerClickListener listener;

    public MarkerClickRelay(OnMarkerClickListener listener) {
        super();
        // Stores the listener as given; null is accepted.
        this.listener = listener;
    }
}
