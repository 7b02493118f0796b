/*
 * Holds an appointment's time slot as from and to strings plus a nullable isTest flag, read from
 * JSON through Gson and nested inside AppointmentModel's parcel. equals, hashCode and toString
 * cover all three fields. The parcel writer and the creator share one order: fromTime, toTime,
 * then the flag.
 */
package com.lorvonex.se7etak.call.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class AppointmentSlotModel implements Parcelable {
    @SerializedName("fromTime")
    public final String fromTime;
    @SerializedName("toTime")
    public final String toTime;
    @SerializedName("isTest")
    public final Boolean isTest;

    public AppointmentSlotModel(String fromTime, String toTime, Boolean isTest) {
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.isTest = isTest;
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
        if (!(obj instanceof AppointmentSlotModel)) {
            return false;
        }
        AppointmentSlotModel appointmentSlotModel = (AppointmentSlotModel) obj;
        return Intrinsics.areEqual(this.fromTime, appointmentSlotModel.fromTime) && Intrinsics.areEqual(this.toTime, appointmentSlotModel.toTime) && Intrinsics.areEqual(this.isTest, appointmentSlotModel.isTest);
    }

    @Override
    public int hashCode() {
        String fromTime = this.fromTime;
        int fromTimeHash = fromTime == null ? 0 : fromTime.hashCode();
        String toTime = this.toTime;
        int toTimeHash = toTime == null ? 0 : toTime.hashCode();
        Boolean isTest = this.isTest;
        // Uses a 31-based combination with 0 for null fields, over the three fields equals
        // compares.
        return ((fromTimeHash * 31 + toTimeHash) * 31) + (isTest != null ? isTest.hashCode() : 0);
    }

    @Override
    public String toString() {
        String fromTime = this.fromTime;
        String toTime = this.toTime;
        Boolean isTest = this.isTest;
        StringBuilder builder = new StringBuilder("AppointmentSlotModel(fromTime=");
        builder.append(fromTime);
        builder.append(", toTime=");
        builder.append(toTime);
        builder.append(", isTest=");
        builder.append(isTest);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.fromTime);
        out.writeString(this.toTime);
        Boolean isTest = this.isTest;
        // A missing flag is written as a single 0, otherwise 1 followed by the value.
        int value;
        if (isTest == null) {
            value = 0;
        } else {
            out.writeInt(1);
            value = isTest.booleanValue() ? 1 : 0;
        }
        // This shared write finishes both cases. Null gives a single 0, true gives 1 then 1, and
        // false gives 1 then 0, which the creator decodes as null, TRUE and FALSE.
        out.writeInt(value);
    }

    public static final class AppointmentSlotModelCreator implements Parcelable.Creator<AppointmentSlotModel> {

        @Override
        public final AppointmentSlotModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the flag first and reads the value int only when the flag is nonzero, so a
            // null flag uses exactly the one int that was written.
            return new AppointmentSlotModel(parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public final AppointmentSlotModel[] newArray(int size) {
            return new AppointmentSlotModel[size];
        }
    }

    /**
     * Also used by AppointmentModel's creator to read a nested slot.
     */
    public static final Parcelable.Creator<AppointmentSlotModel> CREATOR = new AppointmentSlotModelCreator();
}
