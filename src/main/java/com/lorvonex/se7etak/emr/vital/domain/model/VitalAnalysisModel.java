/*
 * Pairs an optional numeric reading value with an optional date string, mapped from JSON and sent
 * as a Parcelable. The Float is written behind an int flag, 0 for null or 1 followed by the float,
 * while the date goes as a plain string. CREATOR reads the flag, then the float if the flag is
 * nonzero, then the date.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class VitalAnalysisModel implements Parcelable {

    @SerializedName("value")
    public final Float value;

    @SerializedName("date")
    public final String date;

    public static final Creator<VitalAnalysisModel> CREATOR = new Creator<VitalAnalysisModel>() {
        @Override
        public VitalAnalysisModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The flag read must come before the float and both must come before the date, so
            // reordering the arguments would break the parcel layout.
            return new VitalAnalysisModel(parcel.readInt() == 0 ? null : Float.valueOf(parcel.readFloat()), parcel.readString());
        }

        @Override
        public VitalAnalysisModel[] newArray(int size) {
            return new VitalAnalysisModel[size];
        }
    };

    public VitalAnalysisModel() {
        this.value = null;
        this.date = null;
    }

    public VitalAnalysisModel(Float value, String date) {
        this.value = value;
        this.date = date;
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
        if (!(obj instanceof VitalAnalysisModel)) {
            return false;
        }
        VitalAnalysisModel vitalAnalysisModel = (VitalAnalysisModel) obj;
        // Uses Float.equals via areEqual, so NaN values match each other and 0.0 differs from
        // -0.0.
        return Intrinsics.areEqual(this.value, vitalAnalysisModel.value) && Intrinsics.areEqual(this.date, vitalAnalysisModel.date);
    }

    @Override
    public int hashCode() {
        Float value = this.value;
        int lastHash = 0;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        String date = this.date;
        if (date != null) {
            lastHash = date.hashCode();
        }
        // Example: value null and a date with hash d gives d; a value with hash f and a null date
        // gives f * 31.
        return hash + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("VitalAnalysisModel(value=");
        builder.append(this.value);
        builder.append(", date=");
        return builder.append(this.date).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        Float value = this.value;
        if (value == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeFloat(value.floatValue());
        }
        // Written last so it follows the flag and optional float that createFromParcel reads
        // first.
        parcel.writeString(this.date);
    }
}
