/*
 * Holds a benefit's id, name and icon path. Gson reads it from JSON, and it is passed as a
 * Parcelable. writeToParcel writes id, name and iconPath in that order, and BenefitModelCreator
 * reads them back in the same order. equals, hashCode and toString use all three fields.
 */
package com.lorvonex.core.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BenefitModel implements Parcelable {
    public static final Parcelable.Creator<BenefitModel> CREATOR;

    @SerializedName(value = "id")
    public final int id;

    @SerializedName(value = "name")
    public final String name;

    @SerializedName(value = "iconPath")
    public final String iconPath;

    /**
     * Both strings must be non-null. The checks throw on null, including when a Parcel read yields
     * null.
     */
    public BenefitModel(int id, String name, String iconPath) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconPath, "iconPath");
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof BenefitModel)) {
            return false;
        }

        BenefitModel model = (BenefitModel) obj;

        if (this.id != model.id) {
            return false;
        }

        return Intrinsics.areEqual(this.name, model.name) && Intrinsics.areEqual(this.iconPath, model.iconPath);
    }

    public final int hashCode() {
        // The hash starts from the id. For example, id 2 gives 2 * 31 + name.hashCode(), then that
        // result * 31 + iconPath.hashCode(). No null guard is needed because the constructor
        // rejects null strings.
        int result = this.id;
        int hash = (result * 31) + this.name.hashCode();
        return (hash * 31) + this.iconPath.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BenefitModel(id=");
        sb.append(this.id);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", iconPath=");
        return sb.append(this.iconPath).append(')').toString();
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The Parcel holds no field names, so the creator must read int, string, string in exactly
        // this order.
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.iconPath);
    }

    public static final class BenefitModelCreator implements Parcelable.Creator<BenefitModel> {
        @Override
        public BenefitModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order of id,
            // name, iconPath.
            return new BenefitModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public BenefitModel[] newArray(int size) {
            return new BenefitModel[size];
        }
    }

    static {
        // CREATOR is assigned here at class load, before any Parcel can be read.
        CREATOR = new BenefitModelCreator();
    }
}
