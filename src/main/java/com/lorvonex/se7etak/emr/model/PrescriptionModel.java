/*
 * Holds a prescription header (appointment id, creation date, prescribing doctor and prescription
 * id), read from JSON by the @SerializedName keys and passed as a Parcelable. The doctor is
 * written inline into the same parcel by DoctorModel's own writeToParcel and read back through
 * DoctorModel.CREATOR. The layout of this class therefore includes DoctorModel's layout, and any
 * change to either must keep the two sides matched. A second constructor takes a bit mask that
 * blanks chosen fields.
 */
package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.DoctorModel;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionModel implements Parcelable{
    public static final Parcelable.Creator<PrescriptionModel> CREATOR = new PrescriptionModelCreator();
    @SerializedName("appointmentId")
    public final int appointmentId;
    @SerializedName("creationDate")
    public final String creationDate;
    /**
     * May be null; writeToParcel guards it with a presence flag.
     */
    @SerializedName("doctor")
    public final DoctorModel doctor;
    @SerializedName("patientPrescriptionId")
    public final int patientPrescriptionId;

    public PrescriptionModel(int appointmentId, String creationDate, DoctorModel doctor, int patientPrescriptionId)
    {

        this.appointmentId=appointmentId;
        this.creationDate=creationDate;
        this.doctor=doctor;
        this.patientPrescriptionId=patientPrescriptionId;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel layout: appointmentId, creationDate, a flag, DoctorModel's own fields when the flag
     * is 1, and patientPrescriptionId last.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(appointmentId);
        parcel.writeString(creationDate);
        if (doctor != null) {
            parcel.writeInt(1);
            // The doctor's fields go straight into this parcel with no type marker, so only the
            // preceding flag tells the reader whether they are present.
            doctor.writeToParcel(parcel, i);
        } else {
            parcel.writeInt(0);
        }
        parcel.writeInt(patientPrescriptionId);
    }

    public static final class PrescriptionModelCreator implements Parcelable.Creator
    {
        @Override
        public PrescriptionModel createFromParcel(Parcel parcel)
        {
            DoctorModel doctorModel;

            int readInt = parcel.readInt();
            String readString = parcel.readString();
            if (parcel.readInt() == 0) {
                doctorModel = null;
            } else {
                doctorModel = (DoctorModel) DoctorModel.CREATOR.createFromParcel(parcel);
            }
            // This readInt runs after the doctor branch has finished, so it picks up
            // patientPrescriptionId from after the doctor's bytes.
            return new PrescriptionModel(readInt, readString, doctorModel, parcel.readInt());
        }

        @Override
        public PrescriptionModel[] newArray(int i)
        {
            return new PrescriptionModel[i];
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if(this==obj) return true;
        if(!(obj instanceof PrescriptionModel)) return false;
        PrescriptionModel prescriptionModel = (PrescriptionModel) obj;
        // The two int ids are compared with ==. The date and doctor use the null-safe areEqual, so
        // doctor equality depends on DoctorModel.equals.
        if(!(appointmentId==prescriptionModel.appointmentId)) return false;
        if(!Intrinsics.areEqual(creationDate,prescriptionModel.creationDate)) return false;
        if(!Intrinsics.areEqual(doctor,prescriptionModel.doctor)) return false;
        if(!(patientPrescriptionId==prescriptionModel.patientPrescriptionId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Example: appointmentId 2, both nullable fields null and patientPrescriptionId 0 give
        // ((2*31 + 0)*31 + 0)*31 + 0 = 59582.
        int hashCode = Integer.hashCode(appointmentId) * 31;
        int doctorHash = 0;
        String str2 = creationDate;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        DoctorModel doctorModel = doctor;
        if (doctorModel != null) {
            doctorHash = doctorModel.hashCode();
        }
        return Integer.hashCode(patientPrescriptionId) + ((hashCode2 + doctorHash)*31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("PrescriptionModel(appointmentId=");
        sb.append(appointmentId);
        sb.append(", creationDate=");
        sb.append(creationDate);
        sb.append(", doctor=");
        sb.append(doctor);
        sb.append(", patientPrescriptionId=");
        sb.append(patientPrescriptionId);
        sb.append(')');
        return sb.toString();
    }

    // Bits 2, 4 and 8 of n replace creationDate, doctor and patientPrescriptionId with their defaults.
    public PrescriptionModel(int appointmentId,
                             String creationDate, DoctorModel doctor, int patientPrescriptionId, int n)
    {
        String creationDate2;
        // Example: n = 6 sets bits 2 and 4, so creationDate and doctor become null while
        // patientPrescriptionId keeps its argument. appointmentId is taken as given whatever n is.
        creationDate2 = (n & 2) != 0 ? null : creationDate;
        DoctorModel doctor2;
        doctor2 = (n & 4) != 0 ? null : doctor;
        int patientPrescriptionId2;
        patientPrescriptionId2 = (n & 8) != 0 ? 0 : patientPrescriptionId;

        this.appointmentId=appointmentId;
        this.creationDate=creationDate2;
        this.doctor=doctor2;
        this.patientPrescriptionId=patientPrescriptionId2;
    }
}
