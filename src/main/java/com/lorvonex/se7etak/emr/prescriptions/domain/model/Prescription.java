/*
 * Holds one prescription entry as Gson reads it from JSON through the SerializedName keys, and
 * carries it between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order. Each nullable Integer or
 * Boolean goes into the parcel as a presence flag followed by its value. The transient type field
 * is skipped by Gson, but it is written to the parcel and counted by equals and hashCode, so it
 * survives parceling and makes two otherwise equal entries differ.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class Prescription implements Parcelable
{
    @SerializedName("id")
    public final int prescriptionId;
    @SerializedName("creationDate")
    public final String creationDate;
    @SerializedName("doctorName")
    public final String doctorName;
    @SerializedName("sourceType")
    public final Integer sourceType;
    @SerializedName("attachmentUrls")
    public final List<String> attachmentUrls;
    @SerializedName("isEditable")
    public final Boolean isEditable;
    /**
     * Not set from JSON, because Gson skips transient fields; it keeps whatever value the
     * constructor gave it.
     */
    public transient int type;

    /**
     * Gson uses this no-argument constructor when one exists and then sets the final fields by
     * reflection, so entries built from JSON start with type 20 and null everywhere else.
     */
    public Prescription()
    {
        this(0, null, null, null, null,
                null, 20);
    }

    public Prescription(int prescriptionId, String creationDate, String doctorName, Integer sourceType, List<String> attachmentUrls, Boolean isEditable, int type) {
        this.prescriptionId = prescriptionId;
        this.creationDate = creationDate;
        this.doctorName = doctorName;
        this.sourceType = sourceType;
        this.attachmentUrls = attachmentUrls;
        this.isEditable = isEditable;
        this.type = type;
    }

    public static final Creator<Prescription> CREATOR = new Creator<Prescription>() {
        @Override
        public Prescription createFromParcel(Parcel parcel) {
            // Java evaluates these arguments left to right, so each readInt or readString consumes
            // the next value written by writeToParcel. For sourceType, the first readInt is the
            // flag, and the second is read only when the flag is not 0.
            return new Prescription(
                    parcel.readInt(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readInt() == 0 ? null : parcel.readInt(),
                    parcel.createStringArrayList(),
                    parcel.readInt() == 0 ? null : parcel.readInt() != 0,
                    parcel.readInt()
            );
        }

        @Override
        public Prescription[] newArray(int size) {
            return new Prescription[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(this.prescriptionId);

        out.writeString(this.creationDate);

        out.writeString(this.doctorName);

        // Example: a sourceType of 4 writes 1 then 4, while null writes only 0, which
        // createFromParcel turns back into null.
        if (this.sourceType == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.sourceType.intValue());
        }

        out.writeStringList(this.attachmentUrls);

        // When present, isEditable takes two ints: flag 1, then 1 for true or 0 for false.
        if (this.isEditable == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.isEditable.booleanValue() ? 1 : 0);
        }
        out.writeInt(this.type);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Prescription)) return false;

        Prescription that = (Prescription) o;

        if (prescriptionId != that.prescriptionId) return false;
        if (!Objects.equals(creationDate, that.creationDate)) return false;
        if (!Objects.equals(doctorName, that.doctorName)) return false;
        if (!Objects.equals(sourceType, that.sourceType)) return false;
        if (!Objects.equals(attachmentUrls, that.attachmentUrls)) return false;
        if (!Objects.equals(isEditable, that.isEditable)) return false;
        return type == that.type;
    }

    @Override
    public int hashCode() {
        int result = prescriptionId;
        result = 31 * result + (creationDate != null ? creationDate.hashCode() : 0);
        result = 31 * result + (doctorName != null ? doctorName.hashCode() : 0);
        result = 31 * result + (sourceType != null ? sourceType.hashCode() : 0);
        result = 31 * result + (attachmentUrls != null ? attachmentUrls.hashCode() : 0);
        result = 31 * result + (isEditable != null ? isEditable.hashCode() : 0);
        result = 31 * result + type;
        return result;
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("Prescription");
        sb.append("(id=").append(prescriptionId);
        sb.append(", creationDate=").append(creationDate);
        sb.append(", doctorName=").append(doctorName);
        sb.append(", sourceType=").append(sourceType);
        sb.append(", attachmentUrls=").append(attachmentUrls);
        sb.append(", isEditable=").append(isEditable);
        sb.append(", type=").append(type);
        sb.append(')');
        return sb.toString();
    }
}
