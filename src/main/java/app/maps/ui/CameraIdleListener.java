/*
 * Keeps the map fragment's stored position and its address lookup in step with the camera. Each
 * time the camera stops, it stores the LatLng from the map's camera position in currentLatLng and
 * sets the view model's network state to LOADING. It then launches a coroutine on the IO
 * dispatcher, in the view model's scope, that resolves the address with the fragment's geocoder.
 * If the map, the camera position or the location is null, it returns without changing anything.
 */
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

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineExceptionHandler;

public final class CameraIdleListener implements com.google.android.gms.maps.GoogleMap.OnCameraIdleListener {

    public final MapFragment fragment;

    public CameraIdleListener(MapFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCameraIdle() {
        MapFragment fragment = this.fragment;
        com.google.android.gms.maps.GoogleMap googleMap = fragment.googleMap;
        if (googleMap != null) {
            CameraPosition cameraPosition = googleMap.getCameraPosition();
            if (cameraPosition != null) {
                LatLng latLng = cameraPosition.a;
                if (latLng != null) {
                    fragment.currentLatLng = latLng;
                    MapViewModel mapViewModel = (MapViewModel) fragment.getViewModel();
                    Geocoder geocoder = fragment.geocoder;
                    if (geocoder != null) {
                        Intrinsics.checkNotNullParameter(latLng, "location");
                        Intrinsics.checkNotNullParameter(geocoder, "geo");
                        CoroutineErrorHandler exceptionHandler = new CoroutineErrorHandler(CoroutineExceptionHandler.Key);
                        // setValue notifies observers synchronously and needs the main thread,
                        // while the failure path below uses postValue.
                        mapViewModel.networkState.setValue(NetworkState.LOADING);
                        try {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(mapViewModel), Dispatchers.getIO().plus(exceptionHandler), kotlinx.coroutines.CoroutineStart.DEFAULT, new MapViewModel$showAddressWhenMoveCamera$1(geocoder, latLng, mapViewModel, null));
                        } catch (Exception exception) {
                            MutableLiveData<NetworkState> liveData = mapViewModel.networkState;
                            String localizedMessage = exception.getLocalizedMessage();
                            // Throws if the exception has no localized message, so a null message
                            // never reaches the failed state.
                            Intrinsics.checkNotNullExpressionValue(localizedMessage, "ex.localizedMessage");
                            Intrinsics.checkNotNullParameter(localizedMessage, "massage");
                            liveData.postValue(new NetworkState(NetworkState.Status.FAILED, localizedMessage, null, 4));
                        }
                        return;
                    }
                    // A null geocoder ends in an UninitializedPropertyAccessException that names
                    // the geocoder property, after currentLatLng has already been updated.
                    Intrinsics.throwUninitializedPropertyAccessException("geocoder");
                    throw null;
                }
            }
        }
    }
}
