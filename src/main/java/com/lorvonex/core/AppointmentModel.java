/*
 * Appointment record filled from JSON by Gson through the SerializedName keys and passed between
 * Android components as a Parcelable. writeToParcel and AppointmentModelCreator.createFromParcel
 * must agree field by field: statusId, then appointmentSlot, then doctor, each preceded by an int
 * flag where 0 means null. The nested slot and doctor objects write and read themselves through
 * their own writeToParcel and CREATOR, so a change to their layout shifts this record too. equals,
 * hashCode and toString cover all three fields, with null treated as a legal value.
 */
package com.lorvonex.core;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;

import com.lorvonex.core.model.DoctorModel;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppointmentModel implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<AppointmentModel> CREATOR = new AppointmentModelCreator();

    @SerializedName("statusId")
    public final Integer statusId;
    @SerializedName("appointmentSlot")
    public final AppointmentSlotModel appointmentSlot;
    @SerializedName("doctor")
    public DoctorModel doctor;

    public AppointmentModel(Integer statusId, AppointmentSlotModel appointmentSlot, DoctorModel doctor) {
        this.statusId = statusId;
        this.appointmentSlot = appointmentSlot;
        this.doctor = doctor;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        Integer statusId = this.statusId;
        // A null statusId is written as a single 0 flag with no value after it, which the reader
        // relies on to skip reading a value.
        if (statusId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, statusId);
        }
        AppointmentSlotModel appointmentSlotModel = this.appointmentSlot;
        if (appointmentSlotModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            appointmentSlotModel.writeToParcel(parcel, flags);
        }
        DoctorModel doctorModel = this.doctor;
        if (doctorModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            doctorModel.writeToParcel(parcel, flags);
        }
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
        if (!(obj instanceof AppointmentModel)) {
            return false;
        }
        AppointmentModel appointmentModel = (AppointmentModel) obj;
        return Intrinsics.areEqual(this.statusId, appointmentModel.statusId) && Intrinsics.areEqual(this.appointmentSlot, appointmentModel.appointmentSlot) && Intrinsics.areEqual(this.doctor, appointmentModel.doctor);
    }

    @Override
    public final int hashCode() {
        Integer statusId = this.statusId;
        // Standard 31-multiplier combination with null counted as 0. For statusId 2 with both
        // objects null, the result is (2*31+0)*31+0 = 1922.
        int hashCode = (statusId == null ? 0 : statusId.hashCode()) * 31;
        AppointmentSlotModel appointmentSlotModel = this.appointmentSlot;
        return ((hashCode + (appointmentSlotModel == null ? 0 : appointmentSlotModel.hashCode())) * 31) + (this.doctor != null ? this.doctor.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "AppointmentModel(statusId=" + this.statusId + ", appointmentSlot=" + this.appointmentSlot + ", doctor=" + this.doctor + ')';
    }

    public static final class AppointmentModelCreator implements Parcelable.Creator<AppointmentModel> {
        @Override
        public final AppointmentModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads happen in the order the writer emitted them. Each flag is read before its
            // value, and the ternary reads the value only when the flag is nonzero.
            Integer statusId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            AppointmentSlotModel appointmentSlot = parcel.readInt() == 0 ? null : AppointmentSlotModel.CREATOR.createFromParcel(parcel);
            DoctorModel doctorModel = null;
            if (parcel.readInt() != 0) {
                doctorModel = DoctorModel.CREATOR.createFromParcel(parcel);
            }
            return new AppointmentModel(statusId, appointmentSlot, doctorModel);
        }

        @Override
        public final AppointmentModel[] newArray(int size) {
            return new AppointmentModel[size];
        }
    }
}
