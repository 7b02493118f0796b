package app.maps;

import app.maps.GoogleMap.OnMarkerClickListener;

public final class MarkerClickRelay extends com.google.android.gms.maps.internal.zzas {
    public final OnMarkerClickListener listener;

    public MarkerClickRelay(OnMarkerClickListener listener) {
        super();
        // Stores the listener as given; null is accepted.
        this.listener = listener;
    }
}
