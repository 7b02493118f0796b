/*
 * Holds one medication record as six nullable values, read from JSON under the keys given in
 * @SerializedName and carried between Android components as a Parcelable. The parcel stores no
 * field names, so writeToParcel and the Parcel constructor must handle the fields in the same
 * order, and CREATOR sends unparcelling to that constructor. equals, hashCode and toString take
 * all six fields into account, so two records with the same values compare equal and hash alike.
 */
package com.lorvonex.se7etak.emr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class MedicationModel implements Parcelable{
    /**
     * Android looks up this static field by name to rebuild instances from a parcel, and it hands
     * the work to the Parcel constructor.
     */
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
     * Leaves every field null. Since the fields are final, the only constructor in this class that
     * sets other values is the Parcel one; values can also arrive from a JSON reader that sets
     * fields by reflection.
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
        public Object[] newArray(int size)
        {
            return new MedicationModel[size];
        }
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * writeValue stores a type tag with each Integer, so a null field is written as null and
     * readValue gives null back. The order id, patientId, drugIndexId, name, notes, isChronic must
     * match the reads in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        parcel.writeValue(medicationId);
        parcel.writeValue(patientId);
        parcel.writeValue(drugIndexId);
        parcel.writeString(medicineName);
        parcel.writeString(medicineNotes);
        parcel.writeValue(isChronic);
    }

    /**
     * Reads the six values back in writeToParcel's order. Any Integer slot that comes back as
     * something other than an Integer, including null, becomes null instead of failing a cast.
     */
    public MedicationModel(Parcel parcel) {
        Object idValue = parcel.readValue(Integer.TYPE.getClassLoader());
        // chronic stays null unless the last value read is an Integer. It becomes isChronic.
        Integer chronic = null;
        Integer id = idValue instanceof Integer ? (Integer) idValue : null;
        Object patientValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer patient = patientValue instanceof Integer ? (Integer) patientValue : null;
        Object drugIndexValue = parcel.readValue(Integer.TYPE.getClassLoader());
        Integer drugIndex = drugIndexValue instanceof Integer ? (Integer) drugIndexValue : null;
        String name = parcel.readString();
        String notes = parcel.readString();
        Object chronicValue = parcel.readValue(Integer.TYPE.getClassLoader());
        if (chronicValue instanceof Integer) {
            chronic = (Integer) chronicValue;
        }
        // All reads finish before any field is assigned, so each final field is set exactly once.
        medicationId = id;
        patientId = patient;
        drugIndexId = drugIndex;
        medicineName = name;
        medicineNotes = notes;
        isChronic = chronic;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this==obj) {
            return true;
        }
        if (!(obj instanceof MedicationModel)) {
            return false;
        }
        MedicationModel medicationModel = (MedicationModel) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so every field
        // is compared by value without a null check.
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
        // Folds each field in with a factor of 31, counting null as 0, in the same order that
        // equals checks them. Example: medicationId 1 with all other fields null gives 31 to the
        // fifth power, 28629151.
        Integer id = this.medicationId;
        int hashCode = (id == null ? 0 : id.hashCode()) * 31;
        Integer patient = this.patientId;
        int hashCode2 = (hashCode + (patient == null ? 0 : patient.hashCode())) * 31;
        Integer drugIndex = drugIndexId;
        int hashCode3 = (hashCode2 + (drugIndex == null ? 0 : drugIndex.hashCode())) * 31;
        String name = medicineName;
        int hashCode4 = (hashCode3 + (name == null ? 0
                : name.hashCode())) * 31;
        String notes = medicineNotes;
        int hashCode5 = (hashCode4 + (notes == null ? 0 : notes.hashCode())) * 31;
        Integer chronic = isChronic;
        return hashCode5 + (chronic != null ? chronic.hashCode() : 0);
    }

    @Override
    public String toString() {
        // A null field prints as the text null, because StringBuilder.append writes "null" for a
        // null reference.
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
