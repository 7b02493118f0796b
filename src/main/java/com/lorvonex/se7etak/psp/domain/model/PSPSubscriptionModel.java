/*
 * Describes one subscription record made of three nullable integer ids, four date strings kept as
 * unparsed text, a nullable seen-activation flag and a patient name, filled from JSON by Gson
 * through the @SerializedName keys. It travels between Android components as a Parcelable.
 * writeToParcel and PSPSubscriptionModelCreator must agree field by field on the order and on the
 * presence flags that come before each nullable number or boolean. ProgramModel nests one of these
 * and uses this writer and creator for it. equals, hashCode and toString cover all nine fields.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBooleanWriter;
import app.parcel.ParcelIntWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PSPSubscriptionModel implements Parcelable {
    public static final Parcelable.Creator<PSPSubscriptionModel> CREATOR = new PSPSubscriptionModelCreator();
    /**
     * Boxed, so it can be null; the reader takes a 0 flag with no value after it as null.
     */
    @SerializedName("id")
    public final Integer subscriptionId;
    @SerializedName("typeId")
    public final Integer typeId;
    @SerializedName("statusId")
    public final Integer statusId;
    @SerializedName("creationDate")
    public final String creationDate;
    @SerializedName("activationDate")
    public final String activationDate;
    @SerializedName("cancellationDate")
    public final String cancellationDate;
    @SerializedName("lastMedicationDeliveryDate")
    public final String lastMedicationDeliveryDate;
    /**
     * Tri-state: true, false or null; the creator keeps all three by treating a 0 flag as null and
     * reading any nonzero value after the flag as true.
     */
    @SerializedName("isSeenActivation")
    public final Boolean isSeenActivation;
    @SerializedName("patientName")
    public final String patientName;

    public static final class PSPSubscriptionModelCreator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new PSPSubscriptionModel(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new PSPSubscriptionModel[size];
        }
    }

    /**
     * Takes every value as is, with no checks, so any of the nine fields may be null.
     */
    public PSPSubscriptionModel(Integer subscriptionId, Integer typeId, Integer statusId, String creationDate, String activationDate, String cancellationDate, String lastMedicationDeliveryDate, Boolean isSeenActivation, String patientName) {
        this.subscriptionId = subscriptionId;
        this.typeId = typeId;
        this.statusId = statusId;
        this.creationDate = creationDate;
        this.activationDate = activationDate;
        this.cancellationDate = cancellationDate;
        this.lastMedicationDeliveryDate = lastMedicationDeliveryDate;
        this.isSeenActivation = isSeenActivation;
        this.patientName = patientName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares fields in declaration order and stops at the first mismatch; because
     * Intrinsics.areEqual counts two nulls as equal, two models built from the same sparse JSON
     * compare equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PSPSubscriptionModel)) {
            return false;
        }
        PSPSubscriptionModel other = (PSPSubscriptionModel) obj;
        if (!Intrinsics.areEqual(this.subscriptionId, other.subscriptionId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.typeId, other.typeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.statusId, other.statusId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.creationDate, other.creationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.activationDate, other.activationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cancellationDate, other.cancellationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastMedicationDeliveryDate, other.lastMedicationDeliveryDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isSeenActivation, other.isSeenActivation)) {
            return false;
        }
        return Intrinsics.areEqual(this.patientName, other.patientName);
    }

    /**
     * Multiplies the running total by 31 after each of the first eight fields, with nulls adding
     * 0, then adds the patientName hash with no final multiply; for example, with only
     * subscriptionId = 1 set, the result is 1 × 31^8 wrapped to int.
     */
    public int hashCode() {
        Integer subscriptionId = this.subscriptionId;
        int lastHash = 0;
        int hashCode = (subscriptionId == null ? 0 : subscriptionId.hashCode()) * 31;
        Integer typeId = this.typeId;
        int hashCode2 = (hashCode + (typeId == null ? 0 : typeId.hashCode())) * 31;
        Integer statusId = this.statusId;
        int hashCode3 = (hashCode2 + (statusId == null ? 0 : statusId.hashCode())) * 31;
        String creationDate = this.creationDate;
        int hashCode4 = (hashCode3 + (creationDate == null ? 0 : creationDate.hashCode())) * 31;
        String activationDate = this.activationDate;
        int hashCode5 = (hashCode4 + (activationDate == null ? 0 : activationDate.hashCode())) * 31;
        String cancellationDate = this.cancellationDate;
        int hashCode6 = (hashCode5 + (cancellationDate == null ? 0 : cancellationDate.hashCode())) * 31;
        String lastMedicationDeliveryDate = this.lastMedicationDeliveryDate;
        int hashCode7 = (hashCode6 + (lastMedicationDeliveryDate == null ? 0 : lastMedicationDeliveryDate.hashCode())) * 31;
        Boolean isSeenActivation = this.isSeenActivation;
        int hashCode8 = (hashCode7 + (isSeenActivation == null ? 0 : isSeenActivation.hashCode())) * 31;
        String patientName = this.patientName;
        if (patientName != null) {
            lastHash = patientName.hashCode();
        }
        return hashCode8 + lastHash;
    }

    /**
     * Labels creationDate as submissionDate and cancellationDate as deactivationDate, so log
     * output does not match the field names or the JSON keys.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PSPSubscriptionModel(id=");
        builder.append(this.subscriptionId);
        builder.append(", typeId=");
        builder.append(this.typeId);
        builder.append(", statusId=");
        builder.append(this.statusId);
        builder.append(", submissionDate=");
        builder.append(this.creationDate);
        builder.append(", activationDate=");
        builder.append(this.activationDate);
        builder.append(", deactivationDate=");
        builder.append(this.cancellationDate);
        builder.append(", lastMedicationDeliveryDate=");
        builder.append(this.lastMedicationDeliveryDate);
        builder.append(", isSeenActivation=");
        builder.append(this.isSeenActivation);
        builder.append(", patientName=");
        return builder.append(this.patientName).append(')').toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nullable values are preceded by a 0/1 presence flag.
        if (this.subscriptionId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.subscriptionId);
        }
        if (this.typeId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.typeId);
        }
        if (this.statusId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.statusId);
        }
        parcel.writeString(this.creationDate);
        parcel.writeString(this.activationDate);
        parcel.writeString(this.cancellationDate);
        parcel.writeString(this.lastMedicationDeliveryDate);
        if (this.isSeenActivation == null) {
            parcel.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(parcel, 1, this.isSeenActivation);
        }
        parcel.writeString(this.patientName);
    }
}
