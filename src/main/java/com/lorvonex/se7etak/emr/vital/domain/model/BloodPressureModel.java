/*
 * Holds one blood pressure reading as optional systolic and diastolic Float values, mapped from
 * JSON and sent as a Parcelable. Each value is written as an int flag: 0 for null, or 1 followed
 * by the float. CREATOR reads the same pairs in the same order, systolic first.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class BloodPressureModel implements Parcelable {

    @SerializedName("systolic")
    public final Float systolic;

    @SerializedName("diastolic")
    public final Float diastolic;

    public static final Creator<BloodPressureModel> CREATOR = new Creator<BloodPressureModel>() {
        @Override
        public BloodPressureModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each readInt is the presence flag written by writeToParcel, and the float after it
            // is read only when the flag is nonzero. Left-to-right argument evaluation keeps
            // systolic before diastolic.
            return new BloodPressureModel(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()));
        }

        @Override
        public BloodPressureModel[] newArray(int size) {
            return new BloodPressureModel[size];
        }
    };

    public BloodPressureModel() {
        this.systolic = null;
        this.diastolic = null;
    }

    public BloodPressureModel(Float systolic, Float diastolic) {
        this.systolic = systolic;
        this.diastolic = diastolic;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BloodPressureModel)) {
            return false;
        }
        BloodPressureModel bloodPressureModel = (BloodPressureModel) obj;
        // Comparison uses Float.equals through areEqual, so two nulls match, NaN equals NaN, and
        // 0.0 differs from -0.0, unlike a primitive comparison.
        return Intrinsics.areEqual(this.systolic, bloodPressureModel.systolic) && Intrinsics.areEqual(this.diastolic, bloodPressureModel.diastolic);
    }

    @Override
    public int hashCode() {
        Float systolic = this.systolic;
        int lastHash = 0;
        int hash = (systolic == null ? 0 : systolic.hashCode()) * 31;
        Float diastolic = this.diastolic;
        if (diastolic != null) {
            lastHash = diastolic.hashCode();
        }
        // Example: systolic present with hash s and diastolic null gives s * 31; both null gives
        // 0.
        return hash + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("BloodPressureModel(systolic=");
        builder.append(this.systolic);
        builder.append(", diastolic=");
        builder.append(this.diastolic);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Float systolic = this.systolic;
        // The flag is needed because Parcel has no nullable float; reading a float without it
        // would misalign the remaining data.
        if (systolic == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(systolic.floatValue());
        }
        Float diastolic = this.diastolic;
        if (diastolic == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(diastolic.floatValue());
        }
    }
}
