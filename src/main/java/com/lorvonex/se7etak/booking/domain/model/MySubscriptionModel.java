package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.DoctorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import qk.c0_2;

import rg.b_2;

/**
 * The parcel layout is: id as a plain int; flagged fees, remainingSessions, remainingDays,
 * statusId and consumedSessions; three strings; then flagged isActive, doctor and appointments.
 * Reading must follow this exact order.
 */
public final class MySubscriptionModel implements Parcelable {

    @b_2("id")
    public final int id;
    @b_2("fees")
    public final Double fees;
    @b_2("remainingSessions")
    public final Integer remainingSessions;
    @b_2("remainingDays")
    public final Integer remainingDays;
    @b_2("statusId")
    public final Integer statusId;
    @b_2("consumedSessions")
    public final Integer consumedSessions;
    @b_2("paymentStatus")
    public final String paymentStatus;
    @b_2("referenceNo")
    public final String referenceNo;
    @b_2("expirationDate")
    public final String expirationDate;
    @b_2("isActive")
    public final Boolean isActive;
    @b_2("doctor")
    public final DoctorModel doctor;
    /**
     * This is fully qualified because this package has its own AppointmentModel. The two types are
     * not interchangeable in the parcel.
     */
    @b_2("appointments")
    public final List<com.lorvonex.se7etak.call.model.AppointmentModel> appointments;



    public static final Parcelable.Creator<MySubscriptionModel> CREATOR = new Parcelable.Creator<MySubscriptionModel>() {
        @Override
        public MySubscriptionModel createFromParcel(Parcel in) {
            int id = in.readInt();
            // fees is written with writeDouble, so it must be read with readDouble. Reading it as
            // an int would shift every later field.
            Double fees = in.readInt() == 0 ? null : in.readDouble();
            Integer remainingSessions = in.readInt() == 0 ? null : in.readInt();
            Integer remainingDays = in.readInt() == 0 ? null : in.readInt();
            Integer statusId = in.readInt() == 0 ? null : in.readInt();
            Integer consumedSessions = in.readInt() == 0 ? null : in.readInt();
            String paymentStatus = in.readString();
            String referenceNo = in.readString();
            String expirationDate = in.readString();
            Boolean isActive = in.readInt()==0?null:in.readInt()==0?false:true ;
            // The doctor is written inline after a presence flag, without a class name, so it can
            // only be read back through DoctorModel.CREATOR.
            DoctorModel doctor = in.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(in);
            ArrayList<com.lorvonex.se7etak.call.model.AppointmentModel> appointments = null;
            // Flag 0 restores null, and a non-zero flag with size 0 restores an empty list. A
            // negative size makes the ArrayList constructor throw.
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
        // id is primitive and is written without a presence flag, unlike every other numeric field
        // here.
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
            // The caller's flags are passed down unchanged to the nested write.
            doctor.writeToParcel(out, flags);
        }
        if (appointments == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(appointments.size());
            // Elements carry no null flag, so a null element throws a NullPointerException here.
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
         if (!c0_2.e(fees, that.fees)) {
             return false;
         }
        if (!c0_2.e(remainingSessions, that.remainingSessions)) {
            return false;
        }
        if (!c0_2.e(remainingDays, that.remainingDays)) {
            return false;
        }
         if (!c0_2.e(statusId, that.statusId)) {
            return false;
        }
        if (!c0_2.e(consumedSessions, that.consumedSessions)) {
            return false;
        }
        if (!c0_2.e(paymentStatus, that.paymentStatus)) {
            return false;
        }
        if (!c0_2.e(referenceNo, that.referenceNo)) {
            return false;
        }
        if (!c0_2.e(expirationDate, that.expirationDate)) {
            return false;
        }
        if (!c0_2.e(isActive, that.isActive)) {
            return false;
        }
        if (!c0_2.e(doctor, that.doctor)) {
            return false;
        }
        if (!c0_2.e(appointments, that.appointments)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {

        // Each field is folded in as h * 31 + fieldHash, in the order equals compares them, with
        // null counting as 0. Overflow wraps silently and only changes the resulting value.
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
        // referenceNumber and appointmentsList are the labels for the fields referenceNo and
        // appointments.
        return "MySubscriptionModel(id=" + id + ", fees=" + fees
                + ", remainingSessions=" + remainingSessions + ", remainingDays=" + remainingDays
                + ", statusId=" + statusId  + ", consumedSessions=" + consumedSessions
                + ", paymentStatus=" + paymentStatus + ", referenceNumber=" + referenceNo
                + ", expirationDate=" + expirationDate+ ", isActive=" + isActive
                + ", doctor=" + doctor+ ", appointmentsList=" + appointments +')';
    }
}
