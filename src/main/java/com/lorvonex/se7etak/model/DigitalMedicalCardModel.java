/*
 * Carries the data of a digital medical card (holder name, photo, card number, expiry, remaining
 * days and insurance type), filled by Gson from matching JSON keys and moved between Android
 * components as a Parcelable. Every field may be null, and equals, hashCode and toString treat all
 * six as one value. writeToParcel and the nested creator share one fixed layout: four strings,
 * then each nullable Integer as a presence flag that is followed by its value only when the flag
 * is non-zero. Both sides must keep the same order.
 */
package com.lorvonex.se7etak.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;

import kotlin.jvm.internal.Intrinsics;

public final class DigitalMedicalCardModel implements Parcelable {

    /**
     * Android finds this public static field when it reads a card back from a parcel.
     */
    public static final Parcelable.Creator<DigitalMedicalCardModel> CREATOR = new DigitalMedicalCardModelCreator();

    @com.google.gson.annotations.SerializedName("name")
    public final String name;

    @com.google.gson.annotations.SerializedName("photo")
    public final String photo;

    @com.google.gson.annotations.SerializedName("cardNumber")
    public final String cardNumber;

    @com.google.gson.annotations.SerializedName("expirationDate")
    public final String expirationDate;

    /**
     * A boxed Integer, so null is a possible value, and the parcel code has to mark it with a
     * separate flag.
     */
    @com.google.gson.annotations.SerializedName("remainingDays")
    public final Integer remainingDays;

    @com.google.gson.annotations.SerializedName("insuranceType")
    public final Integer insuranceType;

    public DigitalMedicalCardModel(String name, String photo, String cardNumber, String expirationDate, Integer remainingDays, Integer insuranceType) {
        this.name = name;
        this.photo = photo;
        this.cardNumber = cardNumber;
        this.expirationDate = expirationDate;
        this.remainingDays = remainingDays;
        this.insuranceType = insuranceType;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened form holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DigitalMedicalCardModel)) {
            return false;
        } else {
            DigitalMedicalCardModel digitalMedicalCardModel = (DigitalMedicalCardModel) other;
            // areEqual is null-safe: two nulls match, and otherwise the first value's equals
            // decides.
            if (!Intrinsics.areEqual(this.name, digitalMedicalCardModel.name)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photo, digitalMedicalCardModel.photo)) {
                return false;
            } else if (!Intrinsics.areEqual(this.cardNumber, digitalMedicalCardModel.cardNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.expirationDate, digitalMedicalCardModel.expirationDate)) {
                return false;
            } else if (!Intrinsics.areEqual(this.remainingDays, digitalMedicalCardModel.remainingDays)) {
                return false;
            } else if (!Intrinsics.areEqual(this.insuranceType, digitalMedicalCardModel.insuranceType)) {
                return false;
            } else return true;
        }
    }

    @Override
    public int hashCode() {
        String name = this.name;
        int result = 0;
        // Folds the fields in declaration order, multiplying the running total by 31 before adding
        // each next field and using 0 for null; e.g. with only insuranceType = 2 set the result is
        // 2, because an Integer's hash is its own value.
        int hash = (name == null ? 0 : name.hashCode()) * 31;
        String photo = this.photo;
        hash = (hash + (photo == null ? 0 : photo.hashCode())) * 31;
        String cardNumber = this.cardNumber;
        hash = (hash + (cardNumber == null ? 0 : cardNumber.hashCode())) * 31;
        String expirationDate = this.expirationDate;
        hash = (hash + (expirationDate == null ? 0 : expirationDate.hashCode())) * 31;
        Integer remainingDays = this.remainingDays;
        hash = (hash + (remainingDays == null ? 0 : remainingDays.hashCode())) * 31;
        Integer insuranceType = this.insuranceType;
        if (insuranceType != null) {
            result = insuranceType.hashCode();
        }
        return hash + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DigitalMedicalCardModel(name=");
        sb.append(this.name);
        sb.append(", photo=");
        sb.append(this.photo);
        sb.append(", cardNumber=");
        sb.append(this.cardNumber);
        sb.append(", expirationDate=");
        sb.append(this.expirationDate);
        sb.append(", remainingDays=");
        sb.append(this.remainingDays);
        sb.append(", insuranceType=");
        sb.append(this.insuranceType);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.name);
        out.writeString(this.photo);
        out.writeString(this.cardNumber);
        out.writeString(this.expirationDate);
        // A null count is written as a single 0. Otherwise the helper is called with flag 1, and
        // because the creator reads a flag int and then a second int only when the flag is
        // non-zero, what the helper writes has to match that pair.
        Integer remainingDays = this.remainingDays;
        if (remainingDays == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, remainingDays);
        }
        // Uses the same flag scheme as remainingDays and is written last, so the creator reads it
        // last.
        Integer insuranceType = this.insuranceType;
        if (insuranceType == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, insuranceType);
        }
    }

    public static final class DigitalMedicalCardModelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the reads follow the write order exactly;
            // e.g. remainingDays 30 with insuranceType null is read as flag 1, value 30, then flag
            // 0, and the last argument becomes null without reading any further value.
            return new DigitalMedicalCardModel(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public final Object[] newArray(int size) {
            // Gives Parcel a correctly typed array when a whole array of cards is read.
            return new DigitalMedicalCardModel[size];
        }
    }
}
