package app.maps;

import app.maps.GoogleMap.OnMapClickListener;

public final class CameraMoveCanceledRelay extends je.l_2 {
    public final OnMapClickListener listener;

    public CameraMoveCanceledRelay(OnMapClickListener listener) {
        super();
        // Keeps the listener as passed; null is not rejected.
        this.listener = listener;
    }
}
