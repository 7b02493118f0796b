/*
 * Wraps the opaque IObjectWrapper that GoogleMap.moveCamera and animateCamera pass back to the map
 * delegate.
 */
package app.maps;

import java.util.Objects;

public final class CameraUpdate {

    public final com.google.android.gms.dynamic.IObjectWrapper delegate;

    public CameraUpdate(com.google.android.gms.dynamic.IObjectWrapper delegate) {
        // A null delegate fails here with NullPointerException "null reference".
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }
}
