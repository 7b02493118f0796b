package app.maps;

import app.maps.GoogleMap.OnInfoWindowClickListener;

public final class InfoWindowClickRelay extends com.google.android.gms.maps.internal.zzac {
    public final OnInfoWindowClickListener listener;

    public InfoWindowClickRelay(OnInfoWindowClickListener listener) {
        super();
        // Keeps the listener as passed; null is not rejected.
        this.listener = listener;
    }
}
