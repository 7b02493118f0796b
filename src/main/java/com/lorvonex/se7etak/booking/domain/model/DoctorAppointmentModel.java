/*
 * Carries a consultancy flag, a deadline string and a list of appointments, which Gson fills from
 * the JSON keys and which can be moved between components as a Parcelable. Each nullable value is
 * written after an int presence flag. CREATOR reads the values back in exactly the order
 * writeToParcel writes them. Each appointment is written by its own writeToParcel and rebuilt by
 * AppointmentModel.CREATOR inline in the same Parcel.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class DoctorAppointmentModel implements Parcelable {

    /**
     * The JSON key isHaveConsultancy maps to this field. Gson leaves it null when the key is
     * missing.
     */
    @SerializedName("isHaveConsultancy")
    public final Boolean haveConsultancy;
    @SerializedName("consultancyDeadline")
    public final String consultancyDeadline;
    @SerializedName("appointments")
    public final List<AppointmentModel> appointments;

    public static final Parcelable.Creator<DoctorAppointmentModel> CREATOR = new Parcelable.Creator<DoctorAppointmentModel>() {
        @Override
        public DoctorAppointmentModel createFromParcel(Parcel in) {
            // The first int is the presence flag, and 0 means null. Only a nonzero flag causes a
            // second int to be read, where 0 gives false and anything else gives true.
            Boolean haveConsultancy = in.readInt() == 0 ? null : in.readInt() == 0 ? false : true;
            String consultancyDeadline = in.readString();
            ArrayList<AppointmentModel> appointments = null;
            // A zero flag keeps the list null, not empty. Otherwise the size comes next, followed
            // by that many appointment bodies.
            if (in.readInt() != 0) {
                int size = in.readInt();
                appointments = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    appointments.add(AppointmentModel.CREATOR.createFromParcel(in));
                }
            }
            return new DoctorAppointmentModel(haveConsultancy, consultancyDeadline, appointments);
        }

        public DoctorAppointmentModel[] newArray(int size) {
            return new DoctorAppointmentModel[size];
        }
    };

    public DoctorAppointmentModel(Boolean haveConsultancy, String consultancyDeadline, List<AppointmentModel> appointments) {
        this.haveConsultancy = haveConsultancy;
        this.consultancyDeadline = consultancyDeadline;
        this.appointments = appointments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        if (haveConsultancy == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The value is stored as 1 or 0 after the flag, which matches the two reads in
            // createFromParcel.
            out.writeInt(haveConsultancy ? 1 : 0);
        }
        out.writeString(consultancyDeadline);
        if (appointments == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The size is written before the elements so the reader knows how many to rebuild. A
            // list of 2 writes 1, 2 and then two appointment bodies.
            out.writeInt(appointments.size());
            Iterator iterator = appointments.iterator();
            while (iterator.hasNext())
                ((AppointmentModel) iterator.next()).writeToParcel(out, flags);
        }
    }
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DoctorAppointmentModel)) return false;

        DoctorAppointmentModel that = (DoctorAppointmentModel) o;

        if (!Intrinsics.areEqual(this.haveConsultancy, that.haveConsultancy)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.consultancyDeadline, that.consultancyDeadline)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appointments, that.appointments)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the three hashes with 31 and counts null as 0. List.hashCode makes lists with
        // equal elements hash alike.
        return ((haveConsultancy != null ? haveConsultancy.hashCode() : 0) * 31 +
                (consultancyDeadline != null ? consultancyDeadline.hashCode() : 0)) * 31 + (
                appointments != null ? appointments.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DoctorAppointmentModel(isHaveConsultancy=" + haveConsultancy
                + ", consultancyDeadline=" + consultancyDeadline
                + ", appointments=" + appointments + ')';
    }
}
