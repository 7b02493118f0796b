/*
 * Describes one medication line of a prescription (product, dose count, repetition, period, time
 * and units), as Gson reads it and as an element of PrescriptionDetailsResponse's medication list
 * in a parcel. writeToParcel writes the nine fields in declaration order, and CREATOR reads them
 * in that same order. The two nullable Integers, timesNumber and period, are each encoded as a
 * presence flag and, when present, the value. The containing response reads these objects
 * back-to-back without separators, so any change to the order or count of values here misaligns
 * every element after it.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionMedicationModel implements Parcelable
{
    @SerializedName("id")
    public final int medicationId;
    @SerializedName("productName")
    public final String productName;
    @SerializedName("productType")
    public final String productType;
    /**
     * Boxed, so a missing or null JSON value stays null instead of becoming 0.
     */
    @SerializedName("timesNumber")
    public final Integer timesNumber;
    /**
     * Kept as a String, unlike timesNumber and period, so it is written with writeString and needs
     * no flag.
     */
    @SerializedName("repeatingNumber")
    public final String repeatingNumber;
    @SerializedName("period")
    public final Integer period;
    @SerializedName("periodType")
    public final String periodType;
    @SerializedName("drugTime")
    public final String drugTime;
    @SerializedName("units")
    public final String units;

    public PrescriptionMedicationModel(int medicationId, String productName, String productType, Integer timesNumber, String repeatingNumber, Integer period, String periodType, String drugTime, String units) {
        this.medicationId = medicationId;
        this.productName = productName;
        this.productType = productType;
        this.timesNumber = timesNumber;
        this.repeatingNumber = repeatingNumber;
        this.period = period;
        this.periodType = periodType;
        this.drugTime = drugTime;
        this.units = units;
    }

    public static final Creator<PrescriptionMedicationModel> CREATOR = new Creator<PrescriptionMedicationModel>() {
        @Override
        public PrescriptionMedicationModel createFromParcel(Parcel parcel) {
            // Arguments are evaluated left to right. Each ternary consumes one flag int, then a
            // value int only if the flag is not 0, so the positions of timesNumber and period here
            // must match the if blocks in writeToParcel.
            return new PrescriptionMedicationModel(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
            );
        }

        @Override
        public PrescriptionMedicationModel[] newArray(int size) {
            return new PrescriptionMedicationModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.medicationId);

        out.writeString(this.productName);

        out.writeString(this.productType);

        // Example: a timesNumber of 3 writes 1 then 3; null writes just 0, which the reader maps
        // back to null.
        if (this.timesNumber == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.timesNumber.intValue());
        }

        out.writeString(this.repeatingNumber);

        // Same layout as timesNumber; the flag keeps a real 0 apart from a missing period, because
        // 0 writes 1, 0 while null writes 0.
        if (this.period == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.period.intValue());
        }

        out.writeString(this.periodType);

        out.writeString(this.drugTime);

        out.writeString(this.units);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PrescriptionMedicationModel)) return false;

        PrescriptionMedicationModel that = (PrescriptionMedicationModel) o;

        // Compares the primitive id with != and every other field with Objects.equals, so nulls on
        // both sides count as equal.
        if (medicationId != that.medicationId) return false;
        if (!Objects.equals(productName, that.productName)) return false;
        if (!Objects.equals(productType, that.productType)) return false;
        if (!Objects.equals(timesNumber, that.timesNumber)) return false;
        if (!Objects.equals(repeatingNumber, that.repeatingNumber)) return false;
        if (!Objects.equals(period, that.period)) return false;
        if (!Objects.equals(periodType, that.periodType)) return false;
        if (!Objects.equals(drugTime, that.drugTime)) return false;
        return Objects.equals(units, that.units);
    }

    @Override
    public int hashCode() {
        // Starts from the id and folds in each field with factor 31, using 0 for nulls, in the
        // same field order as equals.
        int result = medicationId;
        result = 31 * result + (productName != null ? productName.hashCode() : 0);
        result = 31 * result + (productType != null ? productType.hashCode() : 0);
        result = 31 * result + (timesNumber != null ? timesNumber.hashCode() : 0);
        result = 31 * result + (repeatingNumber != null ? repeatingNumber.hashCode() : 0);
        result = 31 * result + (period != null ? period.hashCode() : 0);
        result = 31 * result + (periodType != null ? periodType.hashCode() : 0);
        result = 31 * result + (drugTime != null ? drugTime.hashCode() : 0);
        result = 31 * result + (units != null ? units.hashCode() : 0);
        return result;
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrescriptionMedicationModel");
        sb.append("(id=").append(medicationId);
        sb.append(", productName=").append(productName);
        sb.append(", productType=").append(productType);
        sb.append(", timesNumber=").append(timesNumber);
        sb.append(", repeatingNumber=").append(repeatingNumber);
        sb.append(", period=").append(period);
        sb.append(", periodType=").append(periodType);
        sb.append(", drugTime=").append(drugTime);
        sb.append(", units=").append(units);
        sb.append(')');
        return sb.toString();
    }
}
