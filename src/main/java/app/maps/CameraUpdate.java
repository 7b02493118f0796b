package app.maps;

import java.util.Objects;

public final class CameraUpdate {

    public final ae.b_2 delegate;

    public CameraUpdate(ae.b_2 delegate) {
        // A null delegate fails here, when the update is built, not later when the camera moves.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }
}
