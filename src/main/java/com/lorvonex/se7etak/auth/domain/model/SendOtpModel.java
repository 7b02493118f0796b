/*
 * Carries a phone number and a nullable flag, read from JSON keys "phone" and "isExist", that can
 * travel through a Parcel. writeToParcel writes the phone, then a presence marker and the flag,
 * and Creator.createFromParcel reads them back in that order. equals and hashCode cover both
 * fields, so models with equal fields are interchangeable.
 */
package com.lorvonex.se7etak.auth.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SendOtpModel implements android.os.Parcelable {
    @org.jetbrains.annotations.NotNull()
    public static final android.os.Parcelable.Creator<com.lorvonex.se7etak.auth.domain.model.SendOtpModel> CREATOR = new Creator();
    @SerializedName(value = "phone")
    public final java.lang.String phone;
    @SerializedName(value = "isExist")
    public final java.lang.Boolean exists;

    public SendOtpModel(@org.jetbrains.annotations.Nullable()
    java.lang.String phone, @org.jetbrains.annotations.Nullable()
    java.lang.Boolean exists) {
        this.phone = phone;
        this.exists = exists;
    }

    @java.lang.Override()
    public int describeContents() {
        return 0;
    }

    @java.lang.Override()
    public boolean equals(@org.jetbrains.annotations.Nullable()
    java.lang.Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SendOtpModel)) {
            return false;
        }
        SendOtpModel model = (SendOtpModel) other;
        if (!Intrinsics.areEqual(phone, model.phone)) {
            return false;
        }
        return Intrinsics.areEqual(exists, model.exists);
    }

    @java.lang.Override()
    public int hashCode() {
        // Example: phone null and exists null give 0*31 + 0 = 0.
        int result = (phone == null ? 0 : phone.hashCode()) * 31;
        return result + (exists == null ? 0 : exists.hashCode());
    }

    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // The label says isExist, matching the JSON key rather than the field name.
        return new StringBuilder("SendOtpModel(phone=").append(phone).append(", isExist=").append(exists).append(')').toString();
    }

    @java.lang.Override()
    public void writeToParcel(@org.jetbrains.annotations.NotNull()
    android.os.Parcel out, int flags) {
        out.writeString(phone);
        // A leading 0 marks a null value; otherwise 1 is followed by the value.
        if (exists == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(exists ? 1 : 0);
        }
    }

    public static final class Creator implements Parcelable.Creator<SendOtpModel> {
        @Override
        public SendOtpModel createFromParcel(Parcel parcel) {
            // The marker is read first, so the second readInt runs only when it was 1; for exists
            // false the parcel holds 1 then 0, which reads back as false.
            return new SendOtpModel(parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0));
        }

        @Override
        public SendOtpModel[] newArray(int size) {
            return new SendOtpModel[size];
        }
    }
}
