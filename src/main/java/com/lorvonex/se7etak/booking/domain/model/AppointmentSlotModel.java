/*
 * Immutable time-slot record that Gson fills from JSON and Android can parcel; equals and hashCode
 * use all five fields. writeToParcel and AppointmentSlotModelCreator.createFromParcel share one
 * field order. Strings are written directly, and isTest is encoded as a presence flag plus a 0 or
 * 1 value, so null survives the round trip.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppointmentSlotModel implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("startDate")
    public final java.lang.String startDate;

    @SerializedName("fromTime")
    public final java.lang.String fromTime;

    @SerializedName("toTime")
    public final java.lang.String toTime;

    /**
     * Nullable, so it has three states: true, false, or null when the JSON omits it.
     */
    @SerializedName("isTest")
    public final Boolean isTest;

    /**
     * Also used by AppointmentModel's creator to read nested slots.
     */
    public static final Parcelable.Creator<AppointmentSlotModel> CREATOR = new AppointmentSlotModelCreator();

    public AppointmentSlotModel(int id,
                                java.lang.String startDate,
                                java.lang.String fromTime,
                                java.lang.String toTime,
                                Boolean isTest) {
        this.id = id;
        this.startDate = startDate;
        this.fromTime = fromTime;
        this.toTime = toTime;
        this.isTest = isTest;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppointmentSlotModel)) {
            return false;
        }
        AppointmentSlotModel model = (AppointmentSlotModel) other;

        // Compares id first, then each nullable field with Intrinsics.areEqual, where two nulls
        // count as equal.
        if (this.id != model.id) return false;
        if (!Intrinsics.areEqual(this.startDate, model.startDate)) return false;
        if (!Intrinsics.areEqual(this.fromTime, model.fromTime)) return false;
        if (!Intrinsics.areEqual(this.toTime, model.toTime)) return false;
        if (!Intrinsics.areEqual(this.isTest, model.isTest)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-multiplier scheme over the fields equals compares, with nulls as 0. For
        // example, id 2 with all other fields null gives 62, then 1922, 59582 and finally 1847042.
        int result = Integer.hashCode(this.id) * 31;
        result += (this.startDate == null) ? 0 : this.startDate.hashCode();
        result = (result * 31) + ((this.fromTime == null) ? 0 : this.fromTime.hashCode());
        result = (result * 31) + ((this.toTime == null) ? 0 : this.toTime.hashCode());
        result = (result * 31) + ((this.isTest == null) ? 0 : this.isTest.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "AppointmentSlotModel(id=" + this.id
                + ", startDate=" + this.startDate
                + ", fromTime=" + this.fromTime
                + ", toTime=" + this.toTime
                + ", isTest=" + this.isTest + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");

        parcel.writeInt(this.id);
        // writeString accepts null, so the three strings need no presence flag.
        parcel.writeString(this.startDate);
        parcel.writeString(this.fromTime);
        parcel.writeString(this.toTime);

        // A 0 alone means null; otherwise 1 is followed by 1 for true or 0 for false, so false
        // writes 1, 0.
        if (this.isTest == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(Boolean.TRUE.equals(this.isTest) ? 1 : 0);
        }
    }

    public static final class AppointmentSlotModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");

            // Reads in the same order writeToParcel writes; changing one without the other shifts
            // every later value.
            int id = parcel.readInt();
            String startDate = parcel.readString();
            String fromTime = parcel.readString();
            String toTime = parcel.readString();

            Boolean isTest = null;
            // The value int is read only after a nonzero flag, matching the writer, which omits it
            // for null.
            if (parcel.readInt() != 0) {
                isTest = parcel.readInt() != 0;
            }

            return new AppointmentSlotModel(id, startDate, fromTime, toTime, isTest);
        }

        @Override
        public Object[] newArray(int size) {
            // Typed array required by Parcelable.Creator.
            return new AppointmentSlotModel[size];
        }
    }
}
