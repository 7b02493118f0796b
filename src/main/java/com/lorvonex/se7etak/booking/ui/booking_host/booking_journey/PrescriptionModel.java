/*
 * Holds one prescription record, filled from JSON by Gson through the @SerializedName keys and
 * passed between Android components as a Parcelable. The four-argument constructor sets every
 * field, and the five-argument one first swaps masked arguments for defaults. writeToParcel and
 * PrescriptionModelCreator.createFromParcel must agree on one field order, with the nested
 * DoctorModel behind a presence flag. equals, hashCode and toString cover all four fields.
 */
package com.lorvonex.se7etak.booking.ui.booking_host.booking_journey;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.DoctorModel;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionModel implements Parcelable {

    @SerializedName("appointmentId")
    public final int appointmentId;

    @SerializedName("creationDate")
    public final String creationDate;

    @SerializedName("doctor")
    public final DoctorModel doctor;

    @SerializedName("patientPrescriptionId")
    public final int patientPrescriptionId;

    // Each set bit of mask replaces the matching argument with its default value.
    public PrescriptionModel(int appointmentId, String creationDate, DoctorModel doctor, int patientPrescriptionId, int mask) {
        // Bit 1 is never tested, so appointmentId is always kept as passed. For example, mask 6
        // makes creationDate and doctor null and leaves patientPrescriptionId alone, while mask 8
        // alone sets patientPrescriptionId to 0.
        this(appointmentId, (mask & 2) != 0 ? null : creationDate, (mask & 4) != 0 ? null : doctor, (mask & 8) != 0 ? 0 : patientPrescriptionId);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrescriptionModel)) {
            return false;
        }
        PrescriptionModel prescriptionModel = (PrescriptionModel) obj;
        // creationDate and doctor may be null; Intrinsics.areEqual treats two nulls as equal and
        // otherwise calls equals.
        return this.appointmentId == prescriptionModel.appointmentId && Intrinsics.areEqual(this.creationDate, prescriptionModel.creationDate) && Intrinsics.areEqual(this.doctor, prescriptionModel.doctor) && this.patientPrescriptionId == prescriptionModel.patientPrescriptionId;
    }

    @Override
    public int hashCode() {
        // Uses a 31-multiplier combination over the same four fields that equals compares, with a
        // null field adding 0, so equal models give equal hashes.
        int hashCode = Integer.hashCode(this.appointmentId) * 31;
        String creationDate = this.creationDate;
        int creationDateHash = creationDate == null ? 0 : creationDate.hashCode();
        DoctorModel doctorModel = this.doctor;
        return ((((hashCode + creationDateHash) * 31) + (doctorModel != null ? doctorModel.hashCode() : 0)) * 31) + Integer.hashCode(this.patientPrescriptionId);
    }

    @Override
    public String toString() {
        return new StringBuilder("PrescriptionModel(appointmentId=").append(this.appointmentId)
                .append(", creationDate=").append(this.creationDate).append(", doctor=").append(this.doctor)
                .append(", patientPrescriptionId=").append(this.patientPrescriptionId).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Fails at once on a null parcel rather than partway through a write.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.appointmentId);
        out.writeString(this.creationDate);
        DoctorModel doctorModel = this.doctor;
        // A 0 int marks a missing doctor; a 1 is followed by the doctor's own fields, which
        // createFromParcel reads back with DoctorModel.CREATOR.
        if (doctorModel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            doctorModel.writeToParcel(out, flags);
        }
        // Written last, so the creator's final readInt takes it; a new field must go in the same
        // position in both methods.
        out.writeInt(this.patientPrescriptionId);
    }

    public PrescriptionModel(int appointmentId, String creationDate, DoctorModel doctor, int patientPrescriptionId) {
        this.appointmentId = appointmentId;
        this.creationDate = creationDate;
        this.doctor = doctor;
        this.patientPrescriptionId = patientPrescriptionId;
    }

    public static final class PrescriptionModelCreator implements Parcelable.Creator<PrescriptionModel> {
        @Override
        public final PrescriptionModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads run in the order writeToParcel
            // wrote them: id, date, doctor flag and doctor, then prescription id.
            return new PrescriptionModel(parcel.readInt(), parcel.readString(), parcel.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(parcel), parcel.readInt());
        }

        @Override
        public final PrescriptionModel[] newArray(int size) {
            return new PrescriptionModel[size];
        }
    }

    /**
     * Android finds this static field by the name CREATOR when unparcelling, so the name and
     * modifiers must stay.
     */
    public static final Parcelable.Creator<PrescriptionModel> CREATOR = new PrescriptionModelCreator();

}
