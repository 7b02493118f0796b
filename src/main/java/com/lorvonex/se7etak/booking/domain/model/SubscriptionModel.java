/*
 * Holds one subscription record: id, expiry text, total sessions, patient payment and a reference
 * number. Gson fills it, and Android Parcels transport it. writeToParcel and
 * ParcelCreator.createFromParcel walk the five fields in the same order. Nullable Integer and
 * Double values get an int presence marker, while Strings rely on writeString and readString to
 * carry null. equals, hashCode and toString use all five fields.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelDoubleWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class SubscriptionModel implements Parcelable {
    public static final Parcelable.Creator<SubscriptionModel> CREATOR = new ParcelCreator();

    @SerializedName(value = "id")
    public final int subscriptionId;
    @SerializedName(value = "expirationDate")
    public final String expirationDate;
    @SerializedName(value = "totalSessions")
    public final Integer totalSessions;
    @SerializedName(value = "patientPay")
    public final Double patientPay;
    @SerializedName(value = "referenceNo")
    public final String referenceNo;

    public SubscriptionModel(int subscriptionId, String expirationDate, Integer totalSessions, Double patientPay, String referenceNo) {
        this.subscriptionId = subscriptionId;
        this.expirationDate = expirationDate;
        this.totalSessions = totalSessions;
        this.patientPay = patientPay;
        this.referenceNo = referenceNo;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SubscriptionModel)) {
            return false;
        }
        SubscriptionModel subscriptionModel = (SubscriptionModel) object;
        if (this.subscriptionId != subscriptionModel.subscriptionId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.expirationDate, subscriptionModel.expirationDate)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.totalSessions, subscriptionModel.totalSessions)) {
            return false;
        }
        // Double.equals is used, so 0.0 and -0.0 payments are unequal and NaN equals NaN.
        if (!Intrinsics.areEqual(this.patientPay, subscriptionModel.patientPay)) {
            return false;
        }
        return Intrinsics.areEqual(this.referenceNo, subscriptionModel.referenceNo);
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.subscriptionId);
        int expirationDateHash = this.expirationDate == null ? 0 : this.expirationDate.hashCode();
        int totalSessionsHash = this.totalSessions == null ? 0 : this.totalSessions.hashCode();
        int patientPayHash = this.patientPay == null ? 0 : this.patientPay.hashCode();
        int referenceNoHash = this.referenceNo == null ? 0 : this.referenceNo.hashCode();
        // Example: subscriptionId 2 with all other fields null gives 2*31^4 = 1847042.
        return ((((idHash * 31 + expirationDateHash) * 31 + totalSessionsHash) * 31 + patientPayHash) * 31 + referenceNoHash);
    }

    public String toString() {
        StringBuilder stringBuilder = new StringBuilder("SubscriptionModel(id=");
        stringBuilder.append(this.subscriptionId);
        stringBuilder.append(", expirationDate=");
        stringBuilder.append(this.expirationDate);
        stringBuilder.append(", totalSessions=");
        stringBuilder.append(this.totalSessions);
        stringBuilder.append(", patientPay=");
        stringBuilder.append(this.patientPay);
        stringBuilder.append(", referenceNo=");
        return stringBuilder.append(this.referenceNo).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.subscriptionId);
        // Written as a plain string, so a null expiration date round-trips as null without a
        // marker.
        parcel.writeString(this.expirationDate);
        // Nullable values are written as a presence flag followed by the value
        if (this.totalSessions == null) {
            parcel.writeInt(0);
        } else {
            // The reader expects a nonzero marker followed by the int value at this point.
            ParcelIntWriter.writeInteger(parcel, 1, this.totalSessions);
        }
        if (this.patientPay == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, this.patientPay);
        }
        // referenceNo is written last and read last; the two ends must stay aligned.
        parcel.writeString(this.referenceNo);
    }

    public static final class ParcelCreator implements Parcelable.Creator<SubscriptionModel> {
        public SubscriptionModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int subscriptionId = parcel.readInt();
            String expirationDate = parcel.readString();
            Integer totalSessions = parcel.readInt() == 0 ? null : parcel.readInt();
            // A zero marker gives null; otherwise the next double is read and autoboxed.
            Double patientPay = parcel.readInt() == 0 ? null : parcel.readDouble();
            // Reads referenceNo inline as the final constructor argument, after all earlier fields
            // are consumed.
            return new SubscriptionModel(subscriptionId, expirationDate, totalSessions, patientPay, parcel.readString());
        }

        /**
         * Creates an array of the given size with every slot null.
         */
        public SubscriptionModel[] newArray(int size) {
            return new SubscriptionModel[size];
        }
    }
}
