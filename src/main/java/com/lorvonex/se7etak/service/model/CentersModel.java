/*
 * Describes a selectable center with id, name and logo taken from JSON, plus a selected flag that
 * has no Gson annotation. The constructor rejects a null name or logo, which lets hashCode call
 * their hashCode directly. Parcel writes and CREATOR reads use the same field order, and selected
 * is stored as an int.
 */
package com.lorvonex.se7etak.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class CentersModel implements Parcelable {
    @SerializedName("id")
    public final int id;
    @SerializedName("name")
    public final String name;
    @SerializedName("logo")
    public final String logo;
    /**
     * This field is mutable and is part of equals and hashCode, so toggling it changes both, even
     * for an instance already placed in a hashed collection.
     */
    public boolean selected;

    public CentersModel(int id, String name, String logo, boolean selected) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(logo, "logo");
        this.id = id;
        this.name = name;
        this.logo = logo;
        this.selected = selected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeString(logo);
        // The boolean is stored as 1 or 0, and createFromParcel turns any non-zero int back into
        // true.
        out.writeInt(selected ? 1 : 0);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CentersModel)) return false;
        CentersModel model = (CentersModel) o;
        if (this.id != model.id) return false;
        if (!Intrinsics.areEqual(this.name, model.name)) return false;
        if (!Intrinsics.areEqual(this.logo, model.logo)) return false;
        if (this.selected != model.selected) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(this.id);
        result = 31 * result + this.name.hashCode();
        result = 31 * result + this.logo.hashCode();
        // selected adds 1 or 0 after the other fields have been folded in with the factor 31.
        result = 31 * result + (this.selected ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("CentersModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", logo=");
        sb.append(this.logo);
        sb.append(", selected=");
        sb.append(this.selected);
        sb.append(')');
        return sb.toString();
    }

    public static final Creator<CentersModel> CREATOR = new Creator<CentersModel>() {
        public CentersModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, name, logo and the selected int in the order writeToParcel wrote them.
            return new CentersModel(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readInt() != 0);
        }

        public CentersModel[] newArray(int size) {
            return new CentersModel[size];
        }
    };
}
