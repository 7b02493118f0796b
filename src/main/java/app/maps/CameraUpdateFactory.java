/*
 * Builds CameraUpdate objects through one static factory delegate, which must be assigned before
 * any builder runs; otherwise getDelegate throws. Each builder wraps the delegate's opaque result
 * in a CameraUpdate and turns RemoteException into the unchecked RuntimeRemoteException.
 */
package app.maps;

import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

public final class CameraUpdateFactory {
    /**
     * Public and static, so one value serves every builder; it stays null until assigned.
     */
    public static com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate delegate;

    public static com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate getDelegate() {
        com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate factoryDelegate = delegate;

        // Throws NullPointerException with this message when no delegate was assigned.
        Preconditions.checkNotNull(factoryDelegate, "CameraUpdateFactory is not initialized");
        return factoryDelegate;
    }

    @NonNull
    public static CameraUpdate newLatLng(@NonNull LatLng latLng) {
        // latLng is checked before the delegate is fetched, so a null latLng fails with its own
        // message even when the factory is uninitialised.
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        try {
            return new CameraUpdate(getDelegate().newLatLng(latLng));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public static CameraUpdate newLatLngZoom(@NonNull LatLng latLng, float zoom) {
        Preconditions.checkNotNull(latLng, "latLng must not be null");

        try {
            return new CameraUpdate(getDelegate().newLatLngZoom(latLng, zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    @NonNull
    public static CameraUpdate zoomTo(float zoom) {
        // zoomTo has no argument check; the float goes to the delegate unchanged.
        try {
            return new CameraUpdate(getDelegate().zoomTo(zoom));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }
}
