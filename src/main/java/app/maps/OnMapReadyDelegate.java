/*
 * Bridges the SDK's zzaq ready callback: zzb wraps the raw map delegate in a new GoogleMap and
 * passes it to OnMapReadyCallback.
 */
package app.maps;

public final class OnMapReadyDelegate extends com.google.android.gms.maps.internal.zzaq {
    public final OnMapReadyCallback callback;

    public OnMapReadyDelegate(OnMapReadyCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void zzb(com.google.android.gms.maps.internal.IGoogleMapDelegate mapDelegate) {
        // GoogleMap's constructor throws if mapDelegate is null.
        this.callback.onMapReady(new GoogleMap(mapDelegate));
    }
}
