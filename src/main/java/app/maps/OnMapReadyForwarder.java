/*
 * Same logic as OnMapReadyDelegate: zzb wraps the raw map delegate in a new GoogleMap for
 * OnMapReadyCallback.
 */
package app.maps;

public final class OnMapReadyForwarder extends com.google.android.gms.maps.internal.zzaq {
    public final OnMapReadyCallback callback;

    public OnMapReadyForwarder(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void zzb(com.google.android.gms.maps.internal.IGoogleMapDelegate mapDelegate) {
        // GoogleMap's constructor throws if mapDelegate is null.
        this.callback.onMapReady(new GoogleMap(mapDelegate));
    }
}
