/*
 * Holds a center's name and logo, which Gson fills from the annotated JSON keys and which can be
 * passed between Android components as a Parcelable. writeToParcel writes name then logo, and
 * CREATOR reads them back in that order, so the two must change together. Equality, hashing and
 * toString use both fields and accept null in either.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CenterModel implements Parcelable {

    @SerializedName("name")
    public final String name;
    @SerializedName("logo")
    public final String logo;

    public static final Parcelable.Creator<CenterModel> CREATOR = new Parcelable.Creator<CenterModel>() {
        @Override
        public CenterModel createFromParcel(Parcel in) {
            // Reads in the order writeToParcel wrote: name first, then logo. Swapping the reads
            // would silently swap the values.
            return new CenterModel(in.readString(), in.readString());
        }

        public CenterModel[] newArray(int size) {
            return new CenterModel[size];
        }


    };

    public CenterModel(String name, String logo) {
        this.name = name;
        this.logo = logo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(logo);

    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CenterModel)) return false;

        CenterModel that = (CenterModel) o;

        // Intrinsics.areEqual is null-safe, so two null names count as equal.
        if (!Intrinsics.areEqual(this.name, that.name)) {
             return false;
         }
        if (!Intrinsics.areEqual(this.logo, that.logo)) {
             return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // A null field counts as 0. For example, name "a" (hash 97) with a null logo gives 97 * 31
        // + 0 = 3007.
        return (name != null ? name.hashCode() : 0) * 31 +
                (logo != null ? logo.hashCode() : 0);

    }

    @Override
    public String toString() {
        return "CenterModel(name=" + name + ", logo=" + logo + ')';
    }
}
