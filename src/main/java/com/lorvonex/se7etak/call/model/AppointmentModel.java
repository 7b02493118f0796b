/*
 * Describes one appointment received from JSON through Gson and carried between screens as a
 * Parcelable. Most fields are final and set by the constructor. doctor and paymentMethod can
 * change, and paymentMethod sits outside the constructor, equals, hashCode and toString; the
 * creator sets it directly after construction. writeToParcel and AppointmentModelCreator must keep
 * one field order, with each nullable boxed or nested value led by a 0/1 presence int.
 * toVideoChatModel turns the appointment into the core VideoChatModel that the booking details
 * screen hands to its view model.
 */
package com.lorvonex.se7etak.call.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.core.model.VideoChatModel;

import com.google.gson.annotations.SerializedName;

import app.util2.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import app.parcel.ParcelBooleanWriter;
import app.parcel.ParcelDoubleWriter;

import app.parcel.ParcelIntWriter;

public final class AppointmentModel implements Parcelable {
    @SerializedName("id")
    public final int appointmentId;
    @SerializedName("appointmentEndTime")
    public final String appointmentEndTime;
    @SerializedName("appointmentSlot")
    public final AppointmentSlotModel appointmentSlot;
    /**
     * Not final, so the doctor can be replaced after construction; equals and hashCode read
     * whatever value it holds at the time.
     */
    @SerializedName("doctor")
    public DoctorModel doctor;
    @SerializedName("doctorActiveTime")
    public final String doctorActiveTime;
    @SerializedName("paymentStatus")
    public final String paymentStatus;
    /** How the appointment is paid, as the booking details show it. */
    @SerializedName("paymentMethod")
    public String paymentMethod;
    @SerializedName("patientActiveTime")
    public final String patientActiveTime;
    @SerializedName("patientPay")
    public final Double patientPay;
    @SerializedName("prescriptionAvailable")
    public final Boolean prescriptionAvailable;
    @SerializedName("referenceNo")
    public final String referenceNumber;
    @SerializedName("requestStatus")
    public final String requestStatus;
    @SerializedName("statusId")
    public final Integer statusId;
    @SerializedName("typeId")
    public final int typeId;


    /**
     * The appointment id becomes the VideoChatModel id; slot, payment and status fields are not
     * carried over.
     */
    public final VideoChatModel toVideoChatModel() {
        Integer id = Integer.valueOf(this.appointmentId);
        DoctorModel doctorModel = this.doctor;
        // Copies the call doctor into the core doctor model used by video chat.
        return new VideoChatModel(id, doctorModel != null ? new com.lorvonex.core.model.DoctorModel(doctorModel.id, doctorModel.name, doctorModel.imagePath, doctorModel.title, doctorModel.specialityName, doctorModel.description, doctorModel.typeId) : null);
    }


    /**
     * The creator passes its reads in this parameter order, which differs from the field
     * declaration order, so a change here needs the same change in createFromParcel.
     */
    public AppointmentModel(int appointmentId, int typeId, Integer statusId, Double patientPay, String doctorActiveTime, String patientActiveTime, String appointmentEndTime, String paymentStatus, String requestStatus, String referenceNumber, Boolean prescriptionAvailable, DoctorModel doctor, AppointmentSlotModel appointmentSlot) {
        this.appointmentId = appointmentId;
        this.typeId = typeId;
        this.statusId = statusId;
        this.patientPay = patientPay;
        this.doctorActiveTime = doctorActiveTime;
        this.patientActiveTime = patientActiveTime;
        this.appointmentEndTime = appointmentEndTime;
        this.paymentStatus = paymentStatus;
        this.requestStatus = requestStatus;
        this.referenceNumber = referenceNumber;
        this.prescriptionAvailable = prescriptionAvailable;
        this.doctor = doctor;
        this.appointmentSlot = appointmentSlot;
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
        if (!(obj instanceof AppointmentModel)) {
            return false;
        }
        AppointmentModel appointmentModel = (AppointmentModel) obj;
        // Compares every constructor field, but not paymentMethod, so two appointments that differ
        // only in payment method are equal.
        return this.appointmentId == appointmentModel.appointmentId && this.typeId == appointmentModel.typeId && Intrinsics.areEqual(this.statusId, appointmentModel.statusId) && Intrinsics.areEqual(this.patientPay, appointmentModel.patientPay) && Intrinsics.areEqual(this.doctorActiveTime, appointmentModel.doctorActiveTime) && Intrinsics.areEqual(this.patientActiveTime, appointmentModel.patientActiveTime) && Intrinsics.areEqual(this.appointmentEndTime, appointmentModel.appointmentEndTime) && Intrinsics.areEqual(this.paymentStatus, appointmentModel.paymentStatus) && Intrinsics.areEqual(this.requestStatus, appointmentModel.requestStatus) && Intrinsics.areEqual(this.referenceNumber, appointmentModel.referenceNumber) && Intrinsics.areEqual(this.prescriptionAvailable, appointmentModel.prescriptionAvailable) && Intrinsics.areEqual(this.doctor, appointmentModel.doctor) && Intrinsics.areEqual(this.appointmentSlot, appointmentModel.appointmentSlot);
    }

    @Override
    public int hashCode() {
        // Starts from appointmentId and typeId through HashCombiner. Each remaining field then
        // adds its hash, 0 when null, with a multiply by 31 before the next field. These are the
        // same fields equals compares.
        int withTypeId = HashCombiner.combineHash(this.typeId, Integer.hashCode(this.appointmentId) * 31, 31);
        Integer statusId = this.statusId;
        int withStatusId = (withTypeId + (statusId == null ? 0 : statusId.hashCode())) * 31;
        Double patientPay = this.patientPay;
        int withPatientPay = (withStatusId + (patientPay == null ? 0 : patientPay.hashCode())) * 31;
        String doctorActiveTime = this.doctorActiveTime;
        int withDoctorActiveTime = (withPatientPay + (doctorActiveTime == null ? 0 : doctorActiveTime.hashCode())) * 31;
        String patientActiveTime = this.patientActiveTime;
        int withPatientActiveTime = (withDoctorActiveTime + (patientActiveTime == null ? 0 : patientActiveTime.hashCode())) * 31;
        String appointmentEndTime = this.appointmentEndTime;
        int withAppointmentEndTime = (withPatientActiveTime + (appointmentEndTime == null ? 0 : appointmentEndTime.hashCode())) * 31;
        String paymentStatus = this.paymentStatus;
        int withPaymentStatus = (withAppointmentEndTime + (paymentStatus == null ? 0 : paymentStatus.hashCode())) * 31;
        String requestStatus = this.requestStatus;
        int withRequestStatus = (withPaymentStatus + (requestStatus == null ? 0 : requestStatus.hashCode())) * 31;
        String referenceNumber = this.referenceNumber;
        int withReferenceNumber = (withRequestStatus + (referenceNumber == null ? 0 : referenceNumber.hashCode())) * 31;
        Boolean prescriptionAvailable = this.prescriptionAvailable;
        int withPrescriptionAvailable = (withReferenceNumber + (prescriptionAvailable == null ? 0 : prescriptionAvailable.hashCode())) * 31;
        DoctorModel doctorModel = this.doctor;
        int withDoctor = (withPrescriptionAvailable + (doctorModel == null ? 0 : doctorModel.hashCode())) * 31;
        AppointmentSlotModel appointmentSlotModel = this.appointmentSlot;
        return withDoctor + (appointmentSlotModel != null ? appointmentSlotModel.hashCode() : 0);
    }

    @Override
    public String toString() {
        int appointmentId = this.appointmentId;
        Integer statusId = this.statusId;
        Double patientPay = this.patientPay;
        String doctorActiveTime = this.doctorActiveTime;
        String patientActiveTime = this.patientActiveTime;
        String appointmentEndTime = this.appointmentEndTime;
        String paymentStatus = this.paymentStatus;
        String requestStatus = this.requestStatus;
        String referenceNumber = this.referenceNumber;
        Boolean prescriptionAvailable = this.prescriptionAvailable;
        DoctorModel doctorModel = this.doctor;
        AppointmentSlotModel appointmentSlotModel = this.appointmentSlot;
        // The labels id and isPrescriptionAvailable differ from the field names, and paymentMethod
        // is not printed.
        StringBuilder builder = new StringBuilder("AppointmentModel(id=");
        builder.append(appointmentId);
        builder.append(", typeId=");
        builder.append(this.typeId);
        builder.append(", statusId=");
        builder.append(statusId);
        builder.append(", patientPay=");
        builder.append(patientPay);
        builder.append(", doctorActiveTime=");
        builder.append(doctorActiveTime);
        builder.append(", patientActiveTime=");
        builder.append(patientActiveTime);
        builder.append(", appointmentEndTime=");
        builder.append(appointmentEndTime);
        builder.append(", paymentStatus=");
        builder.append(paymentStatus);
        builder.append(", requestStatus=");
        builder.append(requestStatus);
        builder.append(", referenceNumber=");
        builder.append(referenceNumber);
        builder.append(", isPrescriptionAvailable=");
        builder.append(prescriptionAvailable);
        builder.append(", doctor=");
        builder.append(doctorModel);
        builder.append(", appointmentSlot=");
        builder.append(appointmentSlotModel);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.appointmentId);
        out.writeInt(this.typeId);
        Integer statusId = this.statusId;
        // A null boxed value is written as a lone 0; otherwise the helper gets 1 and the value,
        // and the creator reads one flag int followed by the value.
        if (statusId == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, statusId);
        }
        Double patientPay = this.patientPay;
        if (patientPay == null) {
            out.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(out, 1, patientPay);
        }
        out.writeString(this.doctorActiveTime);
        out.writeString(this.patientActiveTime);
        out.writeString(this.appointmentEndTime);
        out.writeString(this.paymentStatus);
        out.writeString(this.requestStatus);
        out.writeString(this.referenceNumber);
        Boolean prescriptionAvailable = this.prescriptionAvailable;
        if (prescriptionAvailable == null) {
            out.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(out, 1, prescriptionAvailable);
        }
        // Nested models use the same 0/1 flag and then write their own fields in place, so their
        // layout sits inside this one.
        DoctorModel doctorModel = this.doctor;
        if (doctorModel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            doctorModel.writeToParcel(out, flags);
        }
        AppointmentSlotModel appointmentSlotModel = this.appointmentSlot;
        if (appointmentSlotModel == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            appointmentSlotModel.writeToParcel(out, flags);
        }
        // Written after every constructor field because the creator reads it only after building
        // the model, so it stays last on both sides.
        out.writeString(this.paymentMethod);
    }

    public static final class AppointmentModelCreator implements Parcelable.Creator<AppointmentModel> {

        @Override
        public final AppointmentModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int appointmentId = parcel.readInt();
            int typeId = parcel.readInt();
            // A 0 flag yields null without reading a value; any other flag reads the int that
            // follows.
            Integer statusId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Double patientPay = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            // Arguments evaluate left to right, so the six strings go to the matching constructor
            // parameters in the order they were written. prescriptionAvailable reads a flag and
            // then an int: 1,0 gives FALSE, 1,1 gives TRUE and a lone 0 gives null.
            AppointmentModel model = new AppointmentModel(appointmentId, typeId, statusId, patientPay, parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(parcel), parcel.readInt() != 0 ? AppointmentSlotModel.CREATOR.createFromParcel(parcel) : null);
            model.paymentMethod = parcel.readString();
            return model;
        }

        @Override
        public final AppointmentModel[] newArray(int size) {
            return new AppointmentModel[size];
        }
    }

    /**
     * Android looks up this static CREATOR field by name when unparcelling an AppointmentModel.
     */
    public static final Parcelable.Creator<AppointmentModel> CREATOR = new AppointmentModelCreator();
}
