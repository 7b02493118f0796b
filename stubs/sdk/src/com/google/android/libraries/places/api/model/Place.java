// Stand-in for Place of com.google.android.libraries.places:places, whose served versions no longer
// hold the autocomplete widget the app uses: the place the autocomplete screen returns. Abstract, as
// in the real SDK, which builds its instances.
package com.google.android.libraries.places.api.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.android.gms.maps.model.LatLng;

public abstract class Place implements Parcelable {
    @Nullable
    public abstract LatLng getLatLng();

    public enum Field {
        ID,
        NAME,
        LAT_LNG
    }
}
