/*
 * Value object for a provider's name, photo and type strings, filled by Gson from JSON keys of
 * those names. It is carried through Parcels either alone or nested inside ProviderDetailsModel.
 * writeToParcel writes the three strings in field order with no presence flag, and the creator
 * reads them back in that same order. Any of the three strings may be null, and equality, hashing
 * and text form all accept that.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ProviderModel implements Parcelable {

    @SerializedName("name")
    public final String name;

    @SerializedName("photo")
    public final String photo;

    @SerializedName("type")
    public final String type;

    public ProviderModel(String name, String photo, String type) {
        this.name = name;
        this.photo = photo;
        this.type = type;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderModel)) {
            return false;
        }

        ProviderModel that = (ProviderModel) other;
        if (!Intrinsics.areEqual(this.name, that.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photo, that.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, that.type)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Combines the strings as (name*31 + photo)*31 + type, with each null counting as 0. For
        // example, name null, photo null and type "a" give 97, and all three null give 0.
        int name_result = 0;
        if (name != null) {
            name_result = name.hashCode();
        }
        int result = name_result * 31;
        int photo_result = 0;
        if (photo != null) {
            photo_result = photo.hashCode();
        }
        result = (result + photo_result) * 31;
        int type_result = 0;
        if (type != null) {
            type_result = type.hashCode();
        }
        return (result + type_result);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ProviderModel(");
        sb.append("name=");
        sb.append(this.name);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Parcel.writeString accepts null and readString returns it, so null fields survive the
        // round trip without a separate flag.
        out.writeString(name);
        out.writeString(photo);
        out.writeString(type);
    }

    public static final Creator<ProviderModel> CREATOR = new ProviderModelCreator();

    public static final class ProviderModelCreator implements Creator<ProviderModel> {
        @Override
        public ProviderModel createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the three reads line up with name, photo
            // and type in the order writeToParcel wrote them.
            return new ProviderModel(parcel.readString(), parcel.readString(), parcel.readString());
        }

        @Override
        public ProviderModel[] newArray(int size) {
            return new ProviderModel[size];
        }
    }
}
