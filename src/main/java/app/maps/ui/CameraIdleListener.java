package app.maps.ui;

import android.location.Geocoder;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.lorvonex.core.utils.NetworkState;
import com.lorvonex.se7etak.service.ui.maps.MapFragment;
import com.lorvonex.se7etak.service.ui.maps.MapViewModel;
import com.lorvonex.se7etak.service.ui.maps.MapViewModel$showAddressWhenMoveCamera$1;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import lk.k_2;
import qk.c0_2;
import qk.l0_2;
import qk.y_2;

public final class CameraIdleListener implements ie.c_2.b_2 {

    public final MapFragment fragment;

    public CameraIdleListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        MapFragment fragment = this.fragment;
        ie.c_2 googleMap = fragment.googleMap;
        // If the map, camera position or target is null, nothing happens and currentLatLng keeps
        // its previous value.
        if (googleMap != null) {
            CameraPosition cameraPosition = googleMap.c();
            if (cameraPosition != null) {
                LatLng latLng = cameraPosition.a;
                if (latLng != null) {
                    // currentLatLng is updated before the geocoder check, so it changes even when
                    // no lookup starts.
                    fragment.currentLatLng = latLng;
                    MapViewModel mapViewModel = (MapViewModel) fragment.getViewModel();
                    Geocoder geocoder = fragment.geocoder;
                    if (geocoder != null) {
                        c0_2.j(latLng, "location");
                        c0_2.j(geocoder, "geo");
                        CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(y_2.a_2.a);
                        // LOADING is set immediately with setValue. The failure path below uses
                        // postValue instead.
                        mapViewModel.networkState.setValue(NetworkState.LOADING);
                        // An exception thrown while starting the lookup becomes a FAILED state
                        // carrying its localized message.
                        try {
                            k_2.l(ViewModelKt.getViewModelScope(mapViewModel), l0_2.c.plus(exceptionHandler), null, new MapViewModel$showAddressWhenMoveCamera$1(geocoder, latLng, mapViewModel, null), 2, null);
                        } catch (Exception exception) {
                            MutableLiveData<NetworkState> liveData = mapViewModel.networkState;
                            String localizedMessage = exception.getLocalizedMessage();
                            c0_2.i(localizedMessage, "ex.localizedMessage");
                            c0_2.j(localizedMessage, "massage");
                            liveData.postValue(new NetworkState(NetworkState.Status.FAILED, localizedMessage, null, 4));
                        }
                        return;
                    }
                    c0_2.v("geocoder");
                    throw null;
                }
            }
        }
    }
}
