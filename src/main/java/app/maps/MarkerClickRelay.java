/*
 * Adapts the SDK's zzas marker-click callback: zzb wraps the raw marker delegate in a new Marker
 * and calls OnMarkerClickListener.
 */
package app.maps;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.Marker;

import app.maps.GoogleMap.OnMarkerClickListener;

public final class MarkerClickRelay extends com.google.android.gms.maps.internal.zzas {
    public final OnMarkerClickListener listener;

    public MarkerClickRelay(OnMarkerClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final boolean zzb(zzx markerDelegate) {
        // The listener's boolean goes back unchanged to the SDK caller of zzb.
        return listener.onMarkerClick(new Marker(markerDelegate));
    }
}
