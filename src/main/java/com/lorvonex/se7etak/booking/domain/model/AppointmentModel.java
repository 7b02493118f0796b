/*
 * Immutable appointment record that Gson fills from JSON by the SerializedName keys and that
 * Android can pass between components as a Parcelable. equals and hashCode cover every field,
 * nested doctor and slot models included, so two instances with the same data are equal.
 * writeToParcel and AppointmentModelCreator.createFromParcel share one field order and one
 * encoding. Nullable values get an int flag, 0 for null, followed by the value only when present,
 * and nested models are written inline through their own writeToParcel and read back through their
 * CREATOR.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.call.model.DoctorModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.parcel.ParcelBooleanWriter;
import app.parcel.ParcelDoubleWriter;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelListReader;
import app.parcel.ParcelListWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class AppointmentModel implements Parcelable {

    @SerializedName("id")
    public final int id;

    @SerializedName("typeId")
    public final int typeId;

    /**
     * Boxed so a missing JSON value stays null; in a parcel it is preceded by a presence flag.
     */
    @SerializedName("statusId")
    public final Integer statusId;

    /**
     * Null when absent, which is distinct from a zero payment; parceled behind a presence flag
     * like statusId.
     */
    @SerializedName("patientPay")
    public final Double patientPay;

    /**
     * The time and status strings are kept as raw text, with no parsing or validation in this
     * class.
     */
    @SerializedName("doctorActiveTime")
    public final java.lang.String doctorActiveTime;

    @SerializedName("patientActiveTime")
    public final java.lang.String patientActiveTime;

    @SerializedName("appointmentEndTime")
    public final java.lang.String appointmentEndTime;

    @SerializedName("paymentStatus")
    public final java.lang.String paymentStatus;

    @SerializedName("requestStatus")
    public final java.lang.String requestStatus;

    @SerializedName("referenceNo")
    public final java.lang.String referenceNo;

    /**
     * Three states: true, false, or null when not given.
     */
    @SerializedName("prescriptionAvailable")
    public final Boolean prescriptionAvailable;

    @SerializedName("doctor")
    public final DoctorModel doctor;

    @SerializedName("appointmentSlot")
    public final AppointmentSlotModel appointmentSlot;

    @SerializedName("date")
    public final java.lang.String date;

    /**
     * May be null, which the parcel keeps distinct from an empty list by the leading flag.
     */
    @SerializedName("appointmentSlots")
    public final List<AppointmentSlotModel> appointmentSlots;

    /**
     * Android finds the Parcelable factory through this static field named CREATOR.
     */
    public static final Creator<AppointmentModel> CREATOR = new AppointmentModelCreator();

    /**
     * Stores each argument as given, including the list reference, so a caller that later changes
     * that list also changes this model.
     */
    public AppointmentModel(
            int id,
            int typeId,
            Integer statusId,
            Double patientPay,
            java.lang.String doctorActiveTime,
            java.lang.String patientActiveTime,
            java.lang.String appointmentEndTime,
            java.lang.String paymentStatus,
            java.lang.String requestStatus,
            java.lang.String referenceNumber,
            Boolean isPrescriptionAvailable,
            DoctorModel doctor,
            AppointmentSlotModel appointmentSlot,
            java.lang.String date,
            List<AppointmentSlotModel> appointmentSlotList
    ) {
        this.id = id;
        this.typeId = typeId;
        this.statusId = statusId;
        this.patientPay = patientPay;
        this.doctorActiveTime = doctorActiveTime;
        this.patientActiveTime = patientActiveTime;
        this.appointmentEndTime = appointmentEndTime;
        this.paymentStatus = paymentStatus;
        this.requestStatus = requestStatus;
        this.referenceNo = referenceNumber;
        this.prescriptionAvailable = isPrescriptionAvailable;
        this.doctor = doctor;
        this.appointmentSlot = appointmentSlot;
        this.date = date;
        this.appointmentSlots = appointmentSlotList;
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no special objects such as file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        // Compares field by field in declaration order. Intrinsics.areEqual counts two nulls as
        // equal, and the nested models and list use their own equals.
        if (this == other) {
            return true;
        }
        if (!(other instanceof AppointmentModel)) {
            return false;
        }
        AppointmentModel model = (AppointmentModel) other;
        if (id != model.id) {
            return false;
        }
        if (typeId != model.typeId) {
            return false;
        }
        if (!Intrinsics.areEqual(statusId, model.statusId)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientPay, model.patientPay)) {
            return false;
        }
        if (!Intrinsics.areEqual(doctorActiveTime, model.doctorActiveTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(patientActiveTime, model.patientActiveTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointmentEndTime, model.appointmentEndTime)) {
            return false;
        }
        if (!Intrinsics.areEqual(paymentStatus, model.paymentStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(requestStatus, model.requestStatus)) {
            return false;
        }
        if (!Intrinsics.areEqual(referenceNo, model.referenceNo)) {
            return false;
        }
        if (!Intrinsics.areEqual(prescriptionAvailable, model.prescriptionAvailable)) {
            return false;
        }
        if (!Intrinsics.areEqual(doctor, model.doctor)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointmentSlot, model.appointmentSlot)) {
            return false;
        }
        if (!Intrinsics.areEqual(date, model.date)) {
            return false;
        }
        if (!Intrinsics.areEqual(appointmentSlots, model.appointmentSlots)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds every field that equals compares with a multiplier of 31, nulls counting as 0, so
        // equal models hash alike. With id 1 and typeId 2, the first two steps give (31 + 2) * 31
        // = 1023; later steps may overflow and wrap silently.
        int result = Integer.hashCode(id) * 31;
        result = (result + Integer.hashCode(typeId)) * 31;
        result = (result + (statusId == null ? 0 : statusId.hashCode())) * 31;
        result = (result + (patientPay == null ? 0 : patientPay.hashCode())) * 31;
        result = (result + (doctorActiveTime == null ? 0 : doctorActiveTime.hashCode())) * 31;
        result = (result + (patientActiveTime == null ? 0 : patientActiveTime.hashCode())) * 31;
        result = (result + (appointmentEndTime == null ? 0 : appointmentEndTime.hashCode())) * 31;
        result = (result + (paymentStatus == null ? 0 : paymentStatus.hashCode())) * 31;
        result = (result + (requestStatus == null ? 0 : requestStatus.hashCode())) * 31;
        result = (result + (referenceNo == null ? 0 : referenceNo.hashCode())) * 31;
        result = (result + (prescriptionAvailable == null ? 0 : prescriptionAvailable.hashCode())) * 31;
        result = (result + (doctor == null ? 0 : doctor.hashCode())) * 31;
        result = (result + (appointmentSlot == null ? 0 : appointmentSlot.hashCode())) * 31;
        result = (result + (date == null ? 0 : date.hashCode())) * 31;
        return result + (appointmentSlots != null ? appointmentSlots.hashCode() : 0);
    }

    @Override
    public java.lang.String toString() {
        // The labels referenceNumber, isPrescriptionAvailable and appointmentSlotList follow the
        // constructor parameter names, not the field names.
        return "AppointmentModel(id=" + id + ", typeId=" + typeId + ", statusId=" + statusId + ", patientPay=" + patientPay + ", doctorActiveTime=" + doctorActiveTime + ", patientActiveTime=" + patientActiveTime + ", appointmentEndTime=" + appointmentEndTime + ", paymentStatus=" + paymentStatus + ", requestStatus=" + requestStatus + ", referenceNumber=" + referenceNo + ", isPrescriptionAvailable=" + prescriptionAvailable + ", doctor=" + doctor + ", appointmentSlot=" + appointmentSlot + ", date=" + date + ", appointmentSlotList=" + appointmentSlots + ')';
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Fails fast with a null-parameter exception naming "out" if no parcel is given.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(id);
        parcel.writeInt(typeId);
        // A null number is written as a 0 alone. Otherwise the helper is given the flag 1 and the
        // value, which the reader takes as a nonzero flag followed by readInt.
        Integer statusId = this.statusId;
        if (statusId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, statusId);
        }
        Double patientPay = this.patientPay;
        if (patientPay == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, patientPay);
        }
        // Parcel.writeString accepts null, so these strings need no flag; readString returns the
        // null back.
        parcel.writeString(doctorActiveTime);
        parcel.writeString(patientActiveTime);
        parcel.writeString(appointmentEndTime);
        parcel.writeString(paymentStatus);
        parcel.writeString(requestStatus);
        parcel.writeString(referenceNo);
        // The Boolean follows the same flag scheme; the reader treats the second int as true when
        // it is nonzero.
        Boolean prescriptionAvailable = this.prescriptionAvailable;
        if (prescriptionAvailable == null) {
            parcel.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(parcel, 1, prescriptionAvailable);
        }
        // The nested model is written inline after a 1 flag. DoctorModel.CREATOR must read exactly
        // what DoctorModel.writeToParcel writes, or every later field shifts.
        DoctorModel doctorModel = doctor;
        if (doctorModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            doctorModel.writeToParcel(parcel, flags);
        }
        AppointmentSlotModel appointmentSlotModel = appointmentSlot;
        if (appointmentSlotModel == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            appointmentSlotModel.writeToParcel(parcel, flags);
        }
        parcel.writeString(date);
        List<AppointmentSlotModel> appointmentSlots = this.appointmentSlots;
        // The list is the last field, so returning after the 0 flag leaves nothing unwritten.
        if (appointmentSlots == null) {
            parcel.writeInt(0);
            return;
        }
        // The reader expects a nonzero flag, then the size, then each slot in iteration order. The
        // helper is given the flag 1 and the list, and the loop writes each slot through the
        // iterator it returns.
        Iterator iterator = ParcelListWriter.writeList(parcel, 1, appointmentSlots);
        while (iterator.hasNext()) {
            ((AppointmentSlotModel) iterator.next()).writeToParcel(parcel, flags);
        }
    }

    /**
     * Reads fields in the exact order writeToParcel writes them; adding or moving a field in one
     * without the other corrupts every value after it.
     */
    public static final class AppointmentModelCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList appointmentSlotList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int id = parcel.readInt();
            int typeId = parcel.readInt();
            // A 0 flag yields null without reading a value; any other flag is followed by the int
            // itself.
            Integer statusId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Double patientPay = parcel.readInt() == 0 ? null : Double.valueOf(parcel.readDouble());
            String doctorActiveTime = parcel.readString();
            String patientActiveTime = parcel.readString();
            String appointmentEndTime = parcel.readString();
            String paymentStatus = parcel.readString();
            String requestStatus = parcel.readString();
            String referenceNumber = parcel.readString();
            // Stored as two ints: for example, flag 1 then 0 gives FALSE, and flag 0 alone gives
            // null.
            Boolean isPrescriptionAvailable = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            DoctorModel doctor = parcel.readInt() == 0 ? null : DoctorModel.CREATOR.createFromParcel(parcel);
            AppointmentSlotModel appointmentSlot = parcel.readInt() == 0 ? null : AppointmentSlotModel.CREATOR.createFromParcel(parcel);
            String date = parcel.readString();
            if (parcel.readInt() == 0) {
                appointmentSlotList = null;
            } else {
                // The size is read after the flag. The empty-bodied loop advances only through the
                // index that readItem returns and stops when it equals size, so a size of 0 reads
                // nothing.
                int size = parcel.readInt();
                ArrayList slots = new ArrayList(size);
                for (int index = 0; index != size; index = ParcelListReader.readItem(AppointmentSlotModel.CREATOR, parcel, slots, index, 1)) {
                }
                appointmentSlotList = slots;
            }
            return new AppointmentModel(id, typeId, statusId, patientPay, doctorActiveTime, patientActiveTime, appointmentEndTime, paymentStatus, requestStatus, referenceNumber, isPrescriptionAvailable, doctor, appointmentSlot, date, appointmentSlotList);
        }

        @Override
        public Object[] newArray(int size) {
            // Typed array required by Parcelable.Creator, used when a whole array of models is
            // read.
            return new AppointmentModel[size];
        }
    }
}
