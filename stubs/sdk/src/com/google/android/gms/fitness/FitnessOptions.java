// Stand-in for FitnessOptions of com.google.android.gms:play-services-fitness (Google Fit), which no
// registry here serves: the data types the app asks to read, as the Google sign-in extension that
// GoogleSignIn (play-services-auth, served) checks and requests the OAuth scopes of.
package com.google.android.gms.fitness;

import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInOptionsExtension;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.fitness.data.DataType;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class FitnessOptions implements GoogleSignInOptionsExtension {
    private final Set<DataType> dataTypes;

    private FitnessOptions(Builder builder) {
        dataTypes = new LinkedHashSet<>(builder.dataTypes);
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    @Override
    public int getExtensionType() {
        return FITNESS;
    }

    @NonNull
    @Override
    public Bundle toBundle() {
        return new Bundle();
    }

    /** Read scopes: location for distance, activity for steps and calories. */
    @NonNull
    @Override
    public List<Scope> getImpliedScopes() {
        Set<String> uris = new LinkedHashSet<>();
        for (DataType dataType : dataTypes) {
            uris.add(dataType == DataType.TYPE_DISTANCE_DELTA
                    ? "https://www.googleapis.com/auth/fitness.location.read"
                    : "https://www.googleapis.com/auth/fitness.activity.read");
        }
        List<Scope> scopes = new ArrayList<>();
        for (String uri : uris) {
            scopes.add(new Scope(uri));
        }
        return scopes;
    }

    public static final class Builder {
        private final Set<DataType> dataTypes = new LinkedHashSet<>();

        private Builder() {
        }

        @NonNull
        public Builder addDataType(@NonNull DataType dataType) {
            dataTypes.add(dataType);
            return this;
        }

        @NonNull
        public FitnessOptions build() {
            return new FitnessOptions(this);
        }
    }
}
