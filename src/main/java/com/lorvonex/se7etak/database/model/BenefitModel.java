/*
 * Describes a benefit with an id, a name and an icon path. Gson reads it from JSON, and Android
 * components move it between them as a Parcelable. The constructor rejects a null name or
 * iconPath, and this also holds for parcels because ParcelCreator goes through the same
 * constructor. writeToParcel and createFromParcel share one order: id, name, iconPath.
 */
package com.lorvonex.se7etak.database.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class BenefitModel implements android.os.Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("name")
    public final String name;

    /**
     * The path is stored as given; nothing in this class checks its form or loads it.
     */
    @SerializedName("iconPath")
    public final String iconPath;

    public BenefitModel(int id, String name, String iconPath) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(iconPath, "iconPath");
        this.id = id;
        this.name = name;
        this.iconPath = iconPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<BenefitModel> CREATOR = new ParcelCreator();

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(id);
        out.writeString(name);
        out.writeString(iconPath);
    }

    public static final class ParcelCreator implements Parcelable.Creator<BenefitModel> {
        @Override
        public BenefitModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads id, name and then iconPath, matching writeToParcel. Any change to one order
            // must also be made to the other.
            return new BenefitModel(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public BenefitModel[] newArray(int size) {
            return new BenefitModel[size];
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BenefitModel)) {
            return false;
        }

        BenefitModel benefitModel = (BenefitModel) other;
        if (id != benefitModel.id) {
            return false;
        }
        if (!Intrinsics.areEqual(name, benefitModel.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(iconPath, benefitModel.iconPath)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses every field that equals compares, so equal benefits always hash alike. Example: id
        // 2, name "a" and iconPath "b" give (2*31 + 97)*31 + 98 = 5027.
        int result = Integer.hashCode(id);
        result = result * 31;
        result += name.hashCode();
        result = result * 31;
        result += iconPath.hashCode();
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BenefitModel(id=");
        sb.append(id);
        sb.append(", name=");
        sb.append(name);
        sb.append(", iconPath=");
        sb.append(iconPath);
        sb.append(')');
        return sb.toString();
    }
}
