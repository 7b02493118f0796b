/*
 * Holds a name and an icon path, filled from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. The write and read steps must keep the same
 * field order, and equality, hashing and the text form all use both fields.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BenefitModel implements Parcelable {
    public static final Parcelable.Creator<BenefitModel> CREATOR = new BenefitModelCreator();
    @SerializedName("name")
    public final String name;
    @SerializedName("iconPath")
    public final String iconPath;

    /**
     * Rebuilds a BenefitModel by reading the two strings in the order writeToParcel wrote them,
     * name first and then iconPath; reversing one side alone would silently swap the two fields.
     */
    public static final class BenefitModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new BenefitModel(parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new BenefitModel[size];
        }
    }

    public BenefitModel(String name, String iconPath) {
        this.name = name;
        this.iconPath = iconPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Two models are equal when both fields match, and Intrinsics.areEqual counts two nulls as a
     * match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BenefitModel)) {
            return false;
        }
        BenefitModel benefitModel = (BenefitModel) other;
        if (!Intrinsics.areEqual(this.name, benefitModel.name)) {
            return false;
        }
        return Intrinsics.areEqual(this.iconPath, benefitModel.iconPath);
    }

    /**
     * Combines the fields as name hash × 31 + iconPath hash, with null counting as 0; for example
     * name null and iconPath "a" gives 0 × 31 + 97 = 97.
     */
    public int hashCode() {
        String name = this.name;
        int lastHash = 0;
        int hashCode = (name == null ? 0 : name.hashCode()) * 31;
        String iconPath = this.iconPath;
        if (iconPath != null) {
            lastHash = iconPath.hashCode();
        }
        return hashCode + lastHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("BenefitModel(name=");
        builder.append(this.name);
        builder.append(", iconPath=");
        return builder.append(this.iconPath).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(this.name);
        parcel.writeString(this.iconPath);
    }
}
