/*
 * Time slot of an appointment: two strings mapped from the JSON keys fromTime and toTime that also
 * travel as a Parcelable inside AppointmentModel. Its parcel layout has no flags, just fromTime
 * then toTime, and the creator reads them back in that same order.
 */
package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppointmentSlotModel implements Parcelable {
    public static final Parcelable.Creator<AppointmentSlotModel> CREATOR = new AppointmentSlotModelCreator();

    @SerializedName("fromTime")
    public final String fromTime;
    @SerializedName("toTime")
    public final String toTime;

    public AppointmentSlotModel(String fromTime, String toTime) {
        this.fromTime = fromTime;
        this.toTime = toTime;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        // writeString accepts null and readString returns it, so no presence flag is needed.
        parcel.writeString(this.fromTime);
        parcel.writeString(this.toTime);
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppointmentSlotModel)) {
            return false;
        }
        AppointmentSlotModel appointmentSlotModel = (AppointmentSlotModel) obj;
        return Intrinsics.areEqual(this.fromTime, appointmentSlotModel.fromTime) && Intrinsics.areEqual(this.toTime, appointmentSlotModel.toTime);
    }

    @Override
    public final int hashCode() {
        String fromTime = this.fromTime;
        int hashCode = fromTime == null ? 0 : fromTime.hashCode();
        String toTime = this.toTime;
        // With both strings null the hash is 0; otherwise fromTime's hash is multiplied by 31
        // before toTime's is added.
        return (hashCode * 31) + (toTime != null ? toTime.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppointmentSlotModel(fromTime=" + this.fromTime + ", toTime=" + this.toTime + ')';
    }

    public static final class AppointmentSlotModelCreator implements Parcelable.Creator<AppointmentSlotModel> {
        @Override
        public final AppointmentSlotModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills fromTime and
            // the second fills toTime, matching the write order.
            return new AppointmentSlotModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final AppointmentSlotModel[] newArray(int size) {
            return new AppointmentSlotModel[size];
        }
    }
}
