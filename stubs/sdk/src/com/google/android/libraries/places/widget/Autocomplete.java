// Stand-in for Autocomplete of com.google.android.libraries.places:places, whose served versions no
// longer hold the autocomplete widget: builds the intent of the search screen and reads its result,
// under the extras the real SDK uses ("places/selected_place", "places/status").
package com.google.android.libraries.places.widget;

import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.google.android.gms.common.api.Status;
import com.google.android.libraries.places.api.Places;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.model.TypeFilter;
import com.google.android.libraries.places.widget.model.AutocompleteActivityMode;

import java.util.List;

public final class Autocomplete {
    private Autocomplete() {
    }

    @NonNull
    public static Place getPlaceFromIntent(@NonNull Intent intent) {
        Place place = intent.getParcelableExtra("places/selected_place");
        if (place == null) {
            throw new NullPointerException("Intent expected to contain a Place, but doesn't.");
        }
        return place;
    }

    @NonNull
    public static Status getStatusFromIntent(@NonNull Intent intent) {
        Status status = intent.getParcelableExtra("places/status");
        if (status == null) {
            throw new NullPointerException("Intent expected to contain a Status, but doesn't.");
        }
        return status;
    }

    /** The search screen has no search here, so the options are taken and not used. */
    public static class IntentBuilder {
        public IntentBuilder(@NonNull AutocompleteActivityMode mode, @NonNull List<Place.Field> fields) {
        }

        @NonNull
        public IntentBuilder setTypeFilter(TypeFilter typeFilter) {
            return this;
        }

        @NonNull
        public IntentBuilder setCountries(@NonNull List<String> countries) {
            return this;
        }

        @NonNull
        public Intent build(@NonNull Context context) {
            if (!Places.isInitialized()) {
                throw new IllegalStateException("Places must be initialized first.");
            }
            return new Intent(context, AutocompleteActivity.class);
        }
    }
}
