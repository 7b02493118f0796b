/*
 * Describes a place (city, area, address and coordinates), with every value, longitude and
 * latitude included, held as a nullable string that Gson reads from JSON. equals and hashCode
 * compare all five fields. The Parcelable pair writes and reads them as five strings in one fixed
 * order, so the two sides must change together.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class LocationModel implements Parcelable {

    /**
     * Android reads this public static field to rebuild the model from a parcel.
     */
    public static final Parcelable.Creator<LocationModel> CREATOR = new LocationModelCreator();

    @com.google.gson.annotations.SerializedName("city")
    public final String city;

    @com.google.gson.annotations.SerializedName("area")
    public final String area;

    @com.google.gson.annotations.SerializedName("address")
    public final String address;

    /**
     * Coordinates are kept as text, unlike the Double coordinates of the branch model, so any
     * arithmetic first needs a parse.
     */
    @com.google.gson.annotations.SerializedName("longitude")
    public final String longitude;

    @com.google.gson.annotations.SerializedName("latitude")
    public final String latitude;

    /**
     * Stores every value as given, with no checks; any of them may be null.
     */
    public LocationModel(String city, String area, String address, String longitude, String latitude) {
        this.city = city;
        this.area = area;
        this.address = address;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LocationModel)) {
            return false;
        } else {
            LocationModel locationModel = (LocationModel) other;
            // All fields compare as text, so a latitude of "30.0" and one of "30" count as
            // different locations.
            if (!Intrinsics.areEqual(this.city, locationModel.city)) {
                return false;
            } else if (!Intrinsics.areEqual(this.area, locationModel.area)) {
                return false;
            } else if (!Intrinsics.areEqual(this.address, locationModel.address)) {
                return false;
            } else if (!Intrinsics.areEqual(this.longitude, locationModel.longitude)) {
                return false;
            } else if (!Intrinsics.areEqual(this.latitude, locationModel.latitude)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        String city = this.city;
        int result = 0;
        // Uses the 31-fold in field order with null as 0; e.g. city "a" alone gives 97*31^4 =
        // 89,581,537, because four more fields follow and each multiplies the total by 31.
        int hash = (city == null ? 0 : city.hashCode()) * 31;
        String area = this.area;
        hash = (hash + (area == null ? 0 : area.hashCode())) * 31;
        String address = this.address;
        hash = (hash + (address == null ? 0 : address.hashCode())) * 31;
        String longitude = this.longitude;
        hash = (hash + (longitude == null ? 0 : longitude.hashCode())) * 31;
        String latitude = this.latitude;
        if (latitude != null) {
            result = latitude.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("LocationModel(city=");
        sb.append(this.city);
        sb.append(", area=");
        sb.append(this.area);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", longitude=");
        sb.append(this.longitude);
        sb.append(", latitude=");
        return sb.append(this.latitude).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order here must match the read order in createFromParcel below.
        out.writeString(this.city);
        out.writeString(this.area);
        out.writeString(this.address);
        out.writeString(this.longitude);
        out.writeString(this.latitude);
    }

    public static final class LocationModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the five readString calls match the five
            // writes one for one.
            return new LocationModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public final Object[] newArray(int size) {
            // Lets Parcel build a typed array when it reads a list of locations.
            return new LocationModel[size];
        }
    }
}
