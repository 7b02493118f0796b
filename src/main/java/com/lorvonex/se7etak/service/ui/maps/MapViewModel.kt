/*
 * Holds the address picked on the map and turns camera positions into geocoded addresses.
 * Addresses pass through a state flow shared with replay, while reverse-geocoding results are
 * posted to networkState for observers.
 */
package com.lorvonex.se7etak.service.ui.maps

import android.location.Geocoder
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorvonex.core.base.BaseViewModel
import com.lorvonex.core.utils.NetworkState
import com.google.android.gms.maps.model.LatLng
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MapViewModel : BaseViewModel() {
    var networkState = MutableLiveData<NetworkState>()

    private val addressState = MutableStateFlow("")
    /**
     * Started eagerly with a replay of one, so a collector that subscribes later at once gets the
     * latest address, beginning with the empty string.
     */
    val addressFlow = addressState.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    fun getAddress() = addressState.value

    /**
     * A null address is dropped and the previous value stays.
     */
    fun setAddress(address: String?) {
        viewModelScope.launch {
            address?.let { addressState.emit(it) }
        }
    }

    fun resetAddress() {
        viewModelScope.launch {
            addressState.emit("")
        }
    }

    fun showAddressWhenMoveCamera(geocoder: Geocoder, latLng: LatLng) {
        viewModelScope.launch {
            // Geocoding blocks, so it runs on the IO dispatcher and asks for at most one result;
            // an IOException ends the coroutine without posting anything.
            val addresses = try {
                withContext(Dispatchers.IO) {
                    geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
                }
            } catch (e: IOException) {
                return@launch
            }

            networkState.postValue(
                NetworkState(
                    NetworkState.Status.SUCCESS,
                    null, addresses, 0
                )
            )
        }
    }

}
