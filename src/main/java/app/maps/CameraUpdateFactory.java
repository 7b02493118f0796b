package app.maps;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.c_2;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    /**
     * Must be assigned before any factory method runs; getDelegate checks it on every call.
     */
    public static je.a_2 delegate;

    public static je.a_2 getDelegate() {
        je.a_2 factoryDelegate = delegate;

        c_2.l(factoryDelegate, "CameraUpdateFactory is not initialized");
        return factoryDelegate;
    }

    @NonNull
    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        c_2.l(latLng, "latLng must not be null");

        try {
            return new CameraUpdate(getDelegate().y(latLng));
        } catch (RemoteException e) {
            // Wraps the checked RemoteException so callers need no throws clause.
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        c_2.l(latLng, "latLng must not be null");

        try {
            return new CameraUpdate(getDelegate().v0(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public static CameraUpdate zoomTo(float zoom) {
        // zoom is passed on unchecked, unlike latLng in the other two methods.
        try {
            return new CameraUpdate(getDelegate().s0(zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
