/*
 * Describes one subscription: its fees, session and day counters, status, payment details, active
 * flag, doctor and appointments. Gson fills it from JSON, and it can be parcelled as a Parcelable.
 * Each nullable number or Boolean is written after an int presence flag. The nested DoctorModel
 * and each appointment write their own bodies into the same Parcel. createFromParcel must read in
 * exactly the order writeToParcel writes. Adding or moving a field therefore means editing both,
 * plus equals, hashCode and toString, which each cover all twelve fields.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.DoctorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class MySubscriptionModel implements Parcelable {

    @SerializedName("id")
    public final int id;
    @SerializedName("fees")
    public final Double fees;
    @SerializedName("remainingSessions")
    public final Integer remainingSessions;
    @SerializedName("remainingDays")
    public final Integer remainingDays;
    @SerializedName("statusId")
    public final Integer statusId;
    @SerializedName("consumedSessions")
    public final Integer consumedSessions;
    @SerializedName("paymentStatus")
    public final String paymentStatus;
    @SerializedName("referenceNo")
    public final String referenceNo;
    @SerializedName("expirationDate")
    public final String expirationDate;
    @SerializedName("isActive")
    public final Boolean isActive;
    @SerializedName("doctor")
    public final DoctorModel doctor;
    /**
     * A simple name here would resolve to the AppointmentModel in this booking package, so the
     * call-package type is written fully qualified.
     */
    @SerializedName("appointments")
    public final List<com.lorvonex.se7etak.call.model.AppointmentModel> appointments;



    public static final Parcelable.Creator<MySubscriptionModel> CREATOR = new Parcelable.Creator<MySubscriptionModel>() {
        @Override
        public MySubscriptionModel createFromParcel(Parcel in) {
            int id = in.readInt();
            // After a nonzero flag the value is a double read with readDouble, which matches
            // writeDouble in writeToParcel.
            Double fees = in.readInt() == 0 ? null : in.readDouble();
            Integer remainingSessions = in.readInt() == 0 ? null : in.readInt();
            Integer remainingDays = in.readInt() == 0 ? null : in.readInt();
            Integer statusId = in.readInt() == 0 ? null : in.readInt();
            Integer consumedSessions = in.readInt() == 0 ? null : in.readInt();
            String paymentStatus = in.readString();
            String referenceNo = in.readString();
            String expirationDate = in.readString();
            // Reads the flag, then 1 or 0, the same two-int layout writeToParcel uses for
            // isActive.
            Boolean isActive = in.readInt()==0?null:in.readInt()==0?false:true ;
            // After the flag, DoctorModel.CREATOR reads the doctor's own fields. It must consume
            // exactly what doctor.writeToParcel wrote, or every later read is shifted.
            DoctorModel doctor = in.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(in);
            ArrayList<com.lorvonex.se7etak.call.model.AppointmentModel> appointments = null;
            // Reads flag, size, then that many appointment bodies. A zero flag leaves the list
            // null.
            if (in.readInt() != 0) {
                int size = in.readInt();
                appointments = new ArrayList<>(size);
                for (int index = 0; index != size; index++) {
                    appointments.add(com.lorvonex.se7etak.call.model.AppointmentModel.CREATOR.createFromParcel(in));
                }
            }
            return new MySubscriptionModel(id, fees, remainingSessions, remainingDays, statusId, consumedSessions,
                    paymentStatus, referenceNo, expirationDate, isActive, doctor, appointments);

        }

        public MySubscriptionModel[] newArray(int size) {
            return new MySubscriptionModel[size];
        }
    };

    public MySubscriptionModel(int id, Double fees, Integer remainingSessions, Integer remainingDays, Integer statusId,
                               Integer consumedSessions, String paymentStatus, String referenceNo, String expirationDate, Boolean isActive,
                               DoctorModel doctor, List<com.lorvonex.se7etak.call.model.AppointmentModel> appointments
                               ) {
        this.id = id;
        this.fees = fees;
        this.remainingSessions = remainingSessions;
        this.remainingDays = remainingDays;
         this.statusId = statusId;
        this.consumedSessions = consumedSessions;
        this.paymentStatus = paymentStatus;
        this.referenceNo= referenceNo;
        this.expirationDate= expirationDate;
        this.isActive= isActive;
        this.doctor = doctor;
        this.appointments = appointments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // id is a plain int with no flag and is always the first value in the stream.
        out.writeInt(id);
        if (fees == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeDouble(fees);
        }
        if (remainingSessions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(remainingSessions);
        }

        if (remainingDays == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(remainingDays);
        }

        if (statusId == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(statusId);
        }
        if (consumedSessions == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(consumedSessions);
        }
        // Strings take no separate flag because Parcel.writeString and readString carry null
        // themselves.
        out.writeString(paymentStatus);
        out.writeString(referenceNo);
        out.writeString(expirationDate);
        if (isActive== null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(isActive ? 1 : 0);
        }
        if (doctor == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // The same flags are passed on so the nested doctor is written with the caller's
            // flags.
            doctor.writeToParcel(out, flags);
        }
        if (appointments == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // A list of 3 appointments writes 1, 3 and then three appointment bodies.
            out.writeInt(appointments.size());
            Iterator iterator = appointments.iterator();
            while (iterator.hasNext())
                ((com.lorvonex.se7etak.call.model.AppointmentModel) iterator.next()).writeToParcel(out, flags);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MySubscriptionModel)) return false;

        MySubscriptionModel that = (MySubscriptionModel) o;

        if (id != that.id){
            return false;
        }
         // Doubles are compared with Double.equals, so NaN equals NaN and 0.0 differs from -0.0.
         if (!Intrinsics.areEqual(fees, that.fees)) {
             return false;
         }
        if (!Intrinsics.areEqual(remainingSessions, that.remainingSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(remainingDays, that.remainingDays)) {
            return false;
        }
         if (!Intrinsics.areEqual(statusId, that.statusId)) {
            return false;
        }
        if (!Intrinsics.areEqual(consumedSessions, that.consumedSessions)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentStatus, that.paymentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(referenceNo, that.referenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(expirationDate, that.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(isActive, that.isActive)) {
            return false;
        }
        // Delegates to DoctorModel's own equals.
        if (!Intrinsics.areEqual(doctor, that.doctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointments, that.appointments)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Folds the twelve field hashes with 31, counting null as 0. An instance with id 0 and
        // every other field null hashes to 0.
        return (((((((((((Integer.hashCode(id)) * 31
                + (fees != null ? fees.hashCode() : 0)) * 31
                + (remainingSessions != null ? remainingSessions.hashCode() : 0)) * 31
                + (remainingDays != null ? remainingDays.hashCode() : 0)) * 31
                + (statusId != null ? statusId.hashCode() : 0)) * 31
                + (consumedSessions != null ? consumedSessions.hashCode() : 0)) * 31
                + (paymentStatus != null ? paymentStatus.hashCode() : 0)) * 31
                +(referenceNo != null ? referenceNo.hashCode() : 0))* 31
                +(expirationDate != null ? expirationDate.hashCode() : 0))* 31
                +(isActive != null ? isActive.hashCode() : 0))* 31
                +(doctor != null ? doctor.hashCode() : 0))* 31
                +(appointments != null ? appointments.hashCode() : 0);

    }

    @Override
    public String toString() {
        // The labels referenceNumber and appointmentsList differ from the field names referenceNo
        // and appointments.
        return "MySubscriptionModel(id=" + id + ", fees=" + fees
                + ", remainingSessions=" + remainingSessions + ", remainingDays=" + remainingDays
                + ", statusId=" + statusId  + ", consumedSessions=" + consumedSessions
                + ", paymentStatus=" + paymentStatus + ", referenceNumber=" + referenceNo
                + ", expirationDate=" + expirationDate+ ", isActive=" + isActive
                + ", doctor=" + doctor+ ", appointmentsList=" + appointments +')';
    }
}
