/*
 * Receives a GoogleMap once OnMapReadyDelegate or OnMapReadyForwarder gets the map delegate.
 */
package app.maps;

import androidx.annotation.NonNull;

public interface OnMapReadyCallback {
    void onMapReady(@NonNull GoogleMap googleMap);
}
