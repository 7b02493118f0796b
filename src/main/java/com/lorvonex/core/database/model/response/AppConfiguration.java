/*
 * Carries one key/value string pair that Gson fills from the "key" and "value" JSON fields.
 * Android parcelling stores the pair as two strings, key first. Either string may be null, because
 * Parcel's string methods write and read null.
 */
package com.lorvonex.core.database.model.response;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppConfiguration implements Parcelable {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;

    /**
     * Both fields are public and not final, so the pair can change after it is built, and its hash
     * changes with it.
     */
    public AppConfiguration(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AppConfiguration)) return false;

        AppConfiguration that = (AppConfiguration) o;

        if (!Intrinsics.areEqual(key, that.key)) return false;
        return Intrinsics.areEqual(value, that.value);
    }

    @Override
    public int hashCode() {
        // A null key or value contributes 0, so new AppConfiguration(null, null) hashes to 0.
        int result = key != null ? key.hashCode() : 0;
        result = 31 * result + (value != null ? value.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "AppConfiguration(" +
                "key=" + key +
                ", value=" + value +
                ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");

        out.writeString(key);
        out.writeString(value);
    }

    public static final Parcelable.Creator<AppConfiguration> CREATOR = new AppConfigurationCreator();

    public static final class AppConfigurationCreator implements Parcelable.Creator<AppConfiguration> {
        @Override
        public AppConfiguration createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Java evaluates arguments left to right, so the first readString yields the key,
            // matching the write order.
            return new AppConfiguration(parcel.readString(), parcel.readString());
        }

        @Override
        public AppConfiguration[] newArray(int size) {
            return new AppConfiguration[size];
        }
    }
}
