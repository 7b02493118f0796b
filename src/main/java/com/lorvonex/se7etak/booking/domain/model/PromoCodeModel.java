/*
 * Holds a promo-code check result as an immutable value that Gson fills from the JSON keys in the
 * annotations and that travels between Android components as a Parcelable. writeToParcel and
 * ParcelCreator.createFromParcel must handle the five fields in the same order. Each nullable
 * boxed number or flag is preceded by an int presence marker. A field added to one side must
 * therefore be added to the other at the same position. equals, hashCode and toString all cover
 * every field.
 */
package com.lorvonex.se7etak.booking.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelBooleanWriter;
import app.parcel.ParcelDoubleWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PromoCodeModel implements Parcelable {
    /**
     * Android finds the unparcelling factory through a public static field named CREATOR, so this
     * name must not change.
     */
    public static final Parcelable.Creator<PromoCodeModel> CREATOR = new ParcelCreator();

    @SerializedName("promoCodeId")
    public final int promoCodeId;
    @SerializedName("appointmentTypeId")
    public final Integer appointmentTypeId;
    @SerializedName("isPromoCodeValid")
    public final Boolean isPromoCodeValid;
    @SerializedName("discountedFees")
    public final Double discountedFees;
    @SerializedName("promoCode")
    public final String promoCode;

    public PromoCodeModel(int promoCodeId, Integer appointmentTypeId, Boolean isPromoCodeValid, Double discountedFees, String promoCode) {
        this.promoCodeId = promoCodeId;
        this.appointmentTypeId = appointmentTypeId;
        this.isPromoCodeValid = isPromoCodeValid;
        this.discountedFees = discountedFees;
        this.promoCode = promoCode;
    }

    /**
     * Returning 0 declares that the parcel carries no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PromoCodeModel)) {
            return false;
        }
        PromoCodeModel promoCodeModel = (PromoCodeModel) object;
        if (this.promoCodeId != promoCodeModel.promoCodeId) {
            return false;
        }
        // areEqual treats two nulls as equal and otherwise calls equals, so a missing appointment
        // type matches only another missing one.
        if (!Intrinsics.areEqual(this.appointmentTypeId, promoCodeModel.appointmentTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.isPromoCodeValid, promoCodeModel.isPromoCodeValid)) {
            return false;
        }
        // Boxed Double equality uses Double.equals, so NaN matches NaN while 0.0 and -0.0 do not,
        // unlike primitive ==.
        if (!Intrinsics.areEqual(this.discountedFees, promoCodeModel.discountedFees)) {
            return false;
        }
        return Intrinsics.areEqual(this.promoCode, promoCodeModel.promoCode);
    }

    public int hashCode() {
        int idHash = Integer.hashCode(this.promoCodeId);
        int appointmentTypeHash = this.appointmentTypeId == null ? 0 : this.appointmentTypeId.hashCode();
        int validHash = this.isPromoCodeValid == null ? 0 : this.isPromoCodeValid.hashCode();
        int feesHash = this.discountedFees == null ? 0 : this.discountedFees.hashCode();
        String code = this.promoCode;
        int codeHash = 0;
        if (code != null) {
            codeHash = code.hashCode();
        }
        // Standard 31-multiplier chaining with int wraparound; for example, promoCodeId 1 with
        // every other field null gives 1*31^4 = 923521.
        return ((((idHash * 31 + appointmentTypeHash) * 31 + validHash) * 31 + feesHash) * 31 + codeHash);
    }

    public String toString() {
        // The labels promoCodeID and isPromoValid differ from both the field names and the JSON
        // keys, so anything reading logs must match these exact labels.
        StringBuilder stringBuilder = new StringBuilder("PromoCodeModel(promoCodeID=");
        stringBuilder.append(this.promoCodeId);
        stringBuilder.append(", appointmentTypeID=");
        stringBuilder.append(this.appointmentTypeId);
        stringBuilder.append(", isPromoValid=");
        stringBuilder.append(this.isPromoCodeValid);
        stringBuilder.append(", discountedFees=");
        stringBuilder.append(this.discountedFees);
        stringBuilder.append(", promoCode=");
        return stringBuilder.append(this.promoCode).append(')').toString();
    }

    public void writeToParcel(Parcel parcel, int flags) {
        // Throws before anything is written if the parcel is null, so a failed call leaves no
        // partial record.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.promoCodeId);
        // Nullable values are written as a presence flag followed by the value
        if (this.appointmentTypeId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.appointmentTypeId);
        }
        if (this.isPromoCodeValid == null) {
            parcel.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(parcel, 1, this.isPromoCodeValid);
        }
        if (this.discountedFees == null) {
            parcel.writeInt(0);
        } else {
            ParcelDoubleWriter.writeDouble(parcel, 1, this.discountedFees);
        }
        // No presence marker is needed for a String, because writeString records null and
        // readString restores it.
        parcel.writeString(this.promoCode);
    }

    public static final class ParcelCreator implements Parcelable.Creator<PromoCodeModel> {
        public PromoCodeModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int promoCodeId = parcel.readInt();
            // A zero marker yields null; otherwise the following int is the value, autoboxed to
            // Integer.
            Integer appointmentTypeId = parcel.readInt() == 0 ? null : parcel.readInt();
            // Any nonzero int after a nonzero marker becomes true, so only an exact 0 reads back
            // as false.
            Boolean isPromoCodeValid = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            Double discountedFees = parcel.readInt() == 0 ? null : parcel.readDouble();
            // promoCode is read last because writeToParcel writes it last.
            return new PromoCodeModel(promoCodeId, appointmentTypeId, isPromoCodeValid, discountedFees, parcel.readString());
        }

        /**
         * Called by Android when it needs a typed array; every slot starts as null.
         */
        public PromoCodeModel[] newArray(int size) {
            return new PromoCodeModel[size];
        }
    }
}
