/*
 * Wraps the Maps SDK map delegate and forwards camera moves, marker adds, camera position reads,
 * projection access and listener registration to it. Every call turns RemoteException into the
 * unchecked RuntimeRemoteException. Listeners are wrapped in relay subclasses before reaching the
 * delegate, and the projection wrapper is built once and cached in a field. OnMapReadyDelegate and
 * OnMapReadyForwarder create instances when the SDK hands over a ready map delegate.
 */
package app.maps;

import android.os.RemoteException;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.maps.zzx;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Objects;

import com.google.android.gms.maps.model.Marker;

import app.payment2.DispatchingHandler;

public class GoogleMap {

    public final com.google.android.gms.maps.internal.IGoogleMapDelegate delegate;

    /**
     * Null until the first getProjection call fills it; after that, the same object is returned.
     */
    public DispatchingHandler projectionCache;

    public GoogleMap(@NonNull com.google.android.gms.maps.internal.IGoogleMapDelegate delegate) {
        // Rejecting null here lets every later method use delegate without a check.
        Objects.requireNonNull(delegate, "null reference");
        this.delegate = delegate;
    }

    public final void moveCamera(@NonNull CameraUpdate cameraUpdate) {
        try {
            // A null cameraUpdate throws NullPointerException when its delegate field is read.
            delegate.moveCamera(cameraUpdate.delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void animateCamera(@NonNull CameraUpdate cameraUpdate) {
        try {
            // Same path as moveCamera, but the delegate is asked to animate the move.
            delegate.animateCamera(cameraUpdate.delegate);
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final @Nullable Marker addMarker(@NonNull MarkerOptions options) {
        try {
            // The check runs inside the try, but its NullPointerException is not a
            // RemoteException, so it escapes unwrapped.
            Preconditions.checkNotNull(options, "MarkerOptions must not be null.");
            zzx markerDelegate = this.delegate.addMarker(options);
            // When the delegate returns null, no Marker is built and null is returned.
            return markerDelegate != null ? new Marker(markerDelegate) : null;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final @NonNull CameraPosition getCameraPosition() {
        try {
            return this.delegate.getCameraPosition();
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final @NonNull DispatchingHandler getProjection() {
        try {
            // Only the first call asks the delegate for a projection; later calls reuse the cached
            // DispatchingHandler.
            if (this.projectionCache == null) {
                this.projectionCache = new DispatchingHandler(this.delegate.getProjection());
            }

            return this.projectionCache;
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnCameraIdleListener(@Nullable GoogleMap.OnCameraIdleListener listener) {
        try {
            // A new CameraIdleRelay2 is built on each call. A null listener is still wrapped, not
            // passed as null.
            this.delegate.setOnCameraIdleListener(new CameraIdleRelay2(listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public final void setOnMarkerClickListener(@Nullable GoogleMap.OnMarkerClickListener listener) {
        try {
            // MarkerClickRelay wraps each raw marker in a Marker and returns the listener's
            // boolean to the map.
            this.delegate.setOnMarkerClickListener(new MarkerClickRelay(listener));
        } catch (RemoteException e) {
            throw new RuntimeRemoteException(e);
        }
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    /**
     * Declares no methods; CameraIdleRelay only stores one.
     */
    public interface OnCameraMoveCanceledListener {
    }

    public interface OnCameraMoveStartedListener {
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(@NonNull Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(@NonNull LatLng latLng);
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(@NonNull Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(@NonNull Marker marker);
    }
}
