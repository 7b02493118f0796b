/*
 * Holds a major and a minor specialty string, both nullable, which Gson maps from "major" and
 * "minor". This object is nested inside ProviderDetailsModel. It is written to a Parcel as two
 * strings with no presence flags, and the creator reads them back in the same major-then-minor
 * order. Equality, hash and text form all use the same two fields.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SpecialtyModel implements Parcelable {

    @SerializedName("major")
    public final String major;

    @SerializedName("minor")
    public final String minor;

    public SpecialtyModel(String major, String minor) {
        this.major = major;
        this.minor = minor;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpecialtyModel)) {
            return false;
        }

        SpecialtyModel that = (SpecialtyModel) other;
        if (!Intrinsics.areEqual(major, that.major)) {
            return false;
        }

        // The minor strings are compared with the same null-tolerant rule as major, so a null
        // minor only matches another null minor.
        return Intrinsics.areEqual(minor, that.minor);
    }

    @Override
    public int hashCode() {
        // The hash is major*31 + minor, with null counting as 0. A null major with minor "a" gives
        // 97, while major "a" with a null minor gives 3007, so swapping the two values changes the
        // hash.
        int major_result = 0;
        if (major != null) {
            major_result = major.hashCode();
        }
        int result = major_result * 31;
        int minor_result = 0;
        if (minor != null) {
            minor_result = minor.hashCode();
        }
        return result + minor_result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("SpecialtyModel(");
        sb.append("major=");
        sb.append(this.major);
        sb.append(", minor=");
        sb.append(this.minor);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(major);
        out.writeString(minor);
    }

    public static final Creator<SpecialtyModel> CREATOR = new SpecialtyModelCreator();

    public static final class SpecialtyModelCreator implements Creator<SpecialtyModel> {
        @Override
        public SpecialtyModel createFromParcel(Parcel parcel) {
            // The left-to-right argument order reads major first and then minor, matching
            // writeToParcel.
            return new SpecialtyModel(parcel.readString(), parcel.readString());
        }

        @Override
        public SpecialtyModel[] newArray(int size) {
            return new SpecialtyModel[size];
        }
    }
}
