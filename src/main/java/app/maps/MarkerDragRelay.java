/*
 * Adapts the SDK's zzau drag callback to OnMarkerDragListener, which has one method. Of the three
 * overridden hooks only zzd reaches the listener; zzb and zzc do nothing.
 */
package app.maps;

import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.Marker;

import app.maps.GoogleMap.OnMarkerDragListener;

public final class MarkerDragRelay extends com.google.android.gms.maps.internal.zzau {
    public final OnMarkerDragListener listener;

    public MarkerDragRelay(OnMarkerDragListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    public final void zzb(zzx markerDelegate) {
        // The listener takes drag start only.
    }

    /**
     * Empty, so events arriving here are dropped.
     */
    @Override
    public final void zzc(zzx markerDelegate) {
    }

    @Override
    public final void zzd(zzx markerDelegate) {
        // Each raw delegate is wrapped in a new Marker before the call.
        listener.onMarkerDragStart(new Marker(markerDelegate));
    }
}
