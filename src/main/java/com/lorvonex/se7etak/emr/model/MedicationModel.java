package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

/**
 * Parcelable medication record whose fields carry the JSON names from SerializedName. Every field
 * is nullable, so null means absent rather than zero.
 */
public final class MedicationModel implements Parcelable{
    public static final Parcelable.Creator<MedicationModel> CREATOR = new MedicationModelCreator();
    @SerializedName("id")
    public final Integer medicationId;
    @SerializedName("patientId")
    public final Integer patientId;
    @SerializedName("drugIndexId")
    public final Integer drugIndexId;
    @SerializedName("medicineName")
    public final String medicineName;
    @SerializedName("medicineNotes")
    public final String medicineNotes;
    @SerializedName("isChronic")
    public final Integer isChronic;

    /**
     * Builds an instance with every field null. Two such instances are equal and both hash to 0.
     */
    public MedicationModel()
    {
        this.medicationId=null;
        this.patientId=null;
        this.drugIndexId=null;
        this.medicineName=null;
        this.medicineNotes=null;
        this.isChronic=null;
    }

    public static final class MedicationModelCreator implements Parcelable.Creator
    {
        @Override
        public MedicationModel createFromParcel(Parcel parcel)
        {
            return new MedicationModel(parcel);
        }

        @Override
        public Object[] newArray(int i)
        {
            return new MedicationModel[i];
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        // writeValue tags each Integer with its type, so a null Integer is read back as null.
        // These six writes must keep the same order as the reads in the Parcel constructor.
        parcel.writeValue(medicationId);
        parcel.writeValue(patientId);
        parcel.writeValue(drugIndexId);
        parcel.writeString(medicineName);
        parcel.writeString(medicineNotes);
        parcel.writeValue(isChronic);
    }

    public MedicationModel(Parcel parcel) {
        // Integer.TYPE is the primitive int class, whose class loader is null. Reading back a
        // boxed Integer or a null loads no class.
        Object readValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // num stays null unless the last value read is an Integer. It becomes isChronic.
        Integer num = null;
        // Anything that is not an Integer, including a null, becomes null instead of failing the
        // cast.
        Integer num2 = readValue instanceof Integer ? (Integer) readValue : null;
        Object readValue2 = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer num3 = readValue2 instanceof Integer ? (Integer) readValue2 : null;
        Object readValue3 = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer num4 = readValue3 instanceof Integer ? (Integer) readValue3 : null;
        String readString = parcel.readString();
        String readString2 = parcel.readString();
        Object readValue4 = parcel.readValue(Integer.TYPE.getClassLoader());
        if (readValue4 instanceof Integer) {
            num = (Integer) readValue4;
        }
        medicationId = num2;
        patientId = num3;
        drugIndexId = num4;
        medicineName = readString;
        medicineNotes = readString2;
        isChronic = num;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Intrinsics.areEqual is null-safe, so two null fields count as equal.
        if (this==obj) {
            return true;
        }
        if (!(obj instanceof MedicationModel)) {
            return false;
        }
        MedicationModel medicationModel = (MedicationModel) obj;
        if(!Intrinsics.areEqual(medicationId,medicationModel.medicationId)) return false;
        if(!Intrinsics.areEqual(patientId,medicationModel.patientId)) return false;
        if(!Intrinsics.areEqual(drugIndexId,medicationModel.drugIndexId)) return false;
        if(!Intrinsics.areEqual(medicineName,medicationModel.medicineName)) return false;
        if(!Intrinsics.areEqual(medicineNotes,medicationModel.medicineNotes)) return false;
        if(!Intrinsics.areEqual(isChronic,medicationModel.isChronic)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the six fields with multiplier 31 in the order equals checks them, with null
        // counting as 0. With only medicationId = 1 set, the result is 31^5 = 28629151. Larger
        // values wrap on int overflow.
        Integer num1 = this.medicationId;
        int hashCode = (num1 == null ? 0 : num1.hashCode()) * 31;
        Integer num = this.patientId;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = drugIndexId;
        int hashCode3 = (hashCode2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        String str2 = medicineName;
        int hashCode4 = (hashCode3 + (str2 == null ? 0
                : str2.hashCode())) * 31;
        String str3 = medicineNotes;
        int hashCode5 = (hashCode4 + (str3 == null ? 0 : str3.hashCode())) * 31;
        Integer num3 = isChronic;
        return hashCode5 + (num3 != null ? num3.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The label prints id, the JSON name, not the field name medicationId.
        StringBuilder sb = new StringBuilder("MedicationModel(id=");
        sb.append(medicationId);
        sb.append(", patientId=");
        sb.append(patientId);
        sb.append(", drugIndexId=");
        sb.append(drugIndexId);
        sb.append(", medicineName=");
        sb.append(medicineName);
        sb.append(", medicineNotes=");
        sb.append(medicineNotes);
        sb.append(", isChronic=");
        sb.append(isChronic);
        sb.append(')');
        return sb.toString();
    }
}
