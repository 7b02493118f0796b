/*
 * Pairs a reading value kept as a string with a date string, both optional, mapped from JSON and
 * sent as a Parcelable. The two strings are written and read in the order value then date, with
 * Parcel's string methods carrying null directly.
 */
package com.lorvonex.se7etak.emr.vital.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class ReadingAnalysisModel implements Parcelable {

    @SerializedName("value")
    public final String value;

    @SerializedName("date")
    public final String date;

    public static final Creator<ReadingAnalysisModel> CREATOR = new Creator<ReadingAnalysisModel>() {
        @Override
        public ReadingAnalysisModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order matters: the first readString must be value and the second date,
            // matching writeToParcel.
            return new ReadingAnalysisModel(parcel.readString(), parcel.readString());
        }

        @Override
        public ReadingAnalysisModel[] newArray(int size) {
            return new ReadingAnalysisModel[size];
        }
    };

    public ReadingAnalysisModel() {
        // Delegates so both fields start null.
        this(null, null);
    }

    public ReadingAnalysisModel(String value, String date) {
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
        if (!(obj instanceof ReadingAnalysisModel)) {
            return false;
        }
        ReadingAnalysisModel readingAnalysisModel = (ReadingAnalysisModel) obj;
        // Two instances are equal when both strings match, with null matching null.
        return Intrinsics.areEqual(this.value, readingAnalysisModel.value) && Intrinsics.areEqual(this.date, readingAnalysisModel.date);
    }

    @Override
    public int hashCode() {
        String value = this.value;
        int lastHash = 0;
        int hash = (value == null ? 0 : value.hashCode()) * 31;
        String date = this.date;
        if (date != null) {
            lastHash = date.hashCode();
        }
        // Example: a value with hash v and a null date yields v * 31; both null yields 0.
        return hash + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ReadingAnalysisModel(value=");
        builder.append(this.value);
        builder.append(", date=");
        return builder.append(this.date).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // No flags are needed here, unlike the Float-based VitalAnalysisModel, since strings can
        // be null in a parcel.
        parcel.writeString(this.value);
        parcel.writeString(this.date);
    }
}
