/*
 * Adapts the SDK's zzac info-window callback: zzb wraps the raw marker delegate in a new Marker
 * and passes it to OnInfoWindowClickListener.
 */
package app.maps;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.Marker;

import app.maps.GoogleMap.OnInfoWindowClickListener;

public final class InfoWindowClickRelay extends com.google.android.gms.maps.internal.zzac {
    public final OnInfoWindowClickListener listener;

    public InfoWindowClickRelay(OnInfoWindowClickListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void zzb(zzx markerDelegate) {
        // A fresh Marker is built per click. A null listener throws here.
        listener.onInfoWindowClick(new Marker(markerDelegate));
    }
}
