/*
 * Holds one prescribed medicine line (product, dosing counts, period and units), filled from JSON
 * by the @SerializedName keys and passed between Android components as a Parcelable. writeToParcel
 * flattens the nine fields into the parcel and the nested creator reads them back in the same
 * order. Any field that is added or moved must change in both places together. Nullable Integer
 * fields go through a presence flag, while strings rely on writeString and readString for null.
 * equals, hashCode and toString cover all nine fields.
 */
package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionMedicationModel implements Parcelable{
    public static final Parcelable.Creator<PrescriptionMedicationModel> CREATOR = new PrescriptionMedicationModelCreator();
    @SerializedName("id")
    public final int medicationId;
    @SerializedName("productName")
    public final String productName;
    @SerializedName("productType")
    public final String productType;
    @SerializedName("timesNumber")
    public final Integer timesNumber;
    /**
     * Held as a String, unlike the Integer count fields, so it goes into the parcel with
     * writeString and needs no flag.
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
    /**
     * Stores the arguments as given, without checks. Any field may be null except the primitive
     * medicationId.
     */
    public PrescriptionMedicationModel(int medicationId, String productName, String productType, Integer timesNumber, String repeatingNumber, Integer period, String periodType, String drugTime, String units)
    {
        this.medicationId=medicationId;
        this.productName=productName;
        this.productType=productType;
        this.timesNumber=timesNumber;
        this.repeatingNumber=repeatingNumber;
        this.period=period;
        this.periodType=periodType;
        this.drugTime=drugTime;
        this.units=units;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Parcel layout: id, productName, productType, a flag and the optional timesNumber,
     * repeatingNumber, a flag and the optional period, then periodType, drugTime and units.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        parcel.writeInt(medicationId);
        parcel.writeString(productName);
        parcel.writeString(productType);
        // A flag of 0 marks null; otherwise the flag is 1 and the value follows it. Example:
        // timesNumber 3 writes 1 then 3, while null writes only 0, so the reader must check the
        // flag before it reads a value.
        if (timesNumber == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(timesNumber.intValue());
        }
        parcel.writeString(repeatingNumber);
        if (period == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(period.intValue());
        }
        parcel.writeString(periodType);
        parcel.writeString(drugTime);
        parcel.writeString(units);
    }

    public static final class PrescriptionMedicationModelCreator implements Parcelable.Creator
    {
        /**
         * Mirrors writeToParcel step by step. Reading any field out of order would shift every
         * later value onto the wrong field.
         */
        @Override
        public PrescriptionMedicationModel createFromParcel(Parcel parcel)
        {
            Integer num;
            Integer num2;

            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            // The flag is read first, and an int value follows only when the flag is non-zero.
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            String readString3 = parcel.readString();
            if (parcel.readInt() == 0) {
                num2 = null;
            } else {
                num2 = Integer.valueOf(parcel.readInt());
            }
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            String readString6 = parcel.readString();
            // The arguments follow the read order, which is also the field order of the
            // constructor.
            return new PrescriptionMedicationModel(readInt, readString, readString2, num, readString3, num2, readString4, readString5, readString6);
        }

        @Override
        public PrescriptionMedicationModel[] newArray(int i)
        {
            return new PrescriptionMedicationModel[i];
        }
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this==obj) {
            return true;
        }
        if (!(obj instanceof PrescriptionMedicationModel)) {
            return false;
        }
        PrescriptionMedicationModel prescriptionMedicationModel = (PrescriptionMedicationModel) obj;
        // medicationId is a primitive and is compared with ==. The other fields go through the
        // null-safe Intrinsics.areEqual.
        if(!(medicationId==prescriptionMedicationModel.medicationId)) return false;
        if(!Intrinsics.areEqual(productName,prescriptionMedicationModel.productName)) return false;
        if(!Intrinsics.areEqual(productType,prescriptionMedicationModel.productType)) return false;
        if(!Intrinsics.areEqual(timesNumber,prescriptionMedicationModel.timesNumber)) return false;
        if(!Intrinsics.areEqual(repeatingNumber,prescriptionMedicationModel.repeatingNumber)) return false;
        if(!Intrinsics.areEqual(period,prescriptionMedicationModel.period)) return false;
        if(!Intrinsics.areEqual(periodType,prescriptionMedicationModel.periodType)) return false;
        if(!Intrinsics.areEqual(drugTime,prescriptionMedicationModel.drugTime)) return false;
        if(!Intrinsics.areEqual(units,prescriptionMedicationModel.units)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the same 31-based fold as the other models across all nine fields in declaration
        // order, counting null as 0. Example: id 5 with the rest null gives 5 times 31 to the
        // eighth power. That product exceeds the int range and wraps around, which is acceptable
        // for a hash code.
        int hashCode = Integer.hashCode(medicationId) * 31;
        String str2 = productName;
        int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = productType;
        int hashCode3 = (hashCode2 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num = timesNumber;
        int hashCode4 = (hashCode3 + (num == null ? 0 : num.hashCode())) * 31;
        String str4 = repeatingNumber;
        int hashCode5 = (hashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        Integer num2 = period;
        int hashCode6 = (hashCode5 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str5 = periodType;
        int hashCode7 = (hashCode6 + (str5 == null ? 0 :
                str5.hashCode())) * 31;
        String str6 = drugTime;
        int hashCode8 = (hashCode7 + (str6 == null ? 0
                : str6.hashCode())) * 31;
        String str7 = units;
        return hashCode8 + (str7 != null ? str7.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The medicationId field is labelled id here, matching its JSON key.
        StringBuilder sb = new StringBuilder("PrescriptionMedicationModel(id=");
        sb.append(medicationId);
        sb.append(", productName=");
        sb.append(productName);
        sb.append(", productType=");
        sb.append(productType);
        sb.append(", timesNumber=");
        sb.append(timesNumber);
        sb.append(", repeatingNumber=");
        sb.append(repeatingNumber);
        sb.append(", period=");
        sb.append(period);
        sb.append(", periodType=");
        sb.append(periodType);
        sb.append(", drugTime=");
        sb.append(drugTime);
        sb.append(", units=");
        sb.append(units);
        sb.append(')');
        return sb.toString();
    }
}
