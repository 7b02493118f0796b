/*
 * Holds one prescription entry, read from JSON by Gson and passed between Android components in a
 * Parcel. The six annotated fields map to JSON keys. The four transient fields are skipped by
 * Gson, yet they still take part in equals, hashCode, toString and the parcel format.
 * writeToParcel and PrescriptionCreator.createFromParcel must handle the fields in the same order,
 * and each nullable boxed value is preceded by a 0/1 marker. The masked constructor fills in
 * defaults, and the no-arg constructor passes a full mask so that every field starts at its
 * default.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class Prescription implements Parcelable {
    /**
     * Parcel calls this creator to rebuild instances; its reads follow writeToParcel field by
     * field.
     */
    public static final Parcelable.Creator<Prescription> CREATOR = new PrescriptionCreator();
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
     * Because this field and the two flags below are transient, Gson neither reads nor writes
     * them, so they keep whatever value the constructor gave.
     */
    public final transient boolean isSaved;
    public final transient boolean isEdited;
    public final transient boolean isDeleted;
    /**
     * This field is not final, but it is part of equals and hashCode, so changing it alters the
     * object's hash after construction.
     */
    public transient int type;

    public Prescription() {
        // 1023 sets all ten low bits, so the masked constructor replaces every argument: the id
        // becomes 0, every reference field becomes null, the three flags become false and type
        // becomes 20. Gson builds objects through this constructor and skips transient fields, so
        // entries parsed from JSON end up with type 20.
        this(0, null, null, null, null, null, false, false, false, 0, 1023);
    }

    public Prescription(int prescriptionId, String creationDate, String doctorName, Integer sourceType, List<String> attachmentUrls, Boolean isEditable, boolean isSaved, boolean isEdited, boolean isDeleted, int type) {
        this.prescriptionId = prescriptionId;
        this.creationDate = creationDate;
        this.doctorName = doctorName;
        this.sourceType = sourceType;
        this.attachmentUrls = attachmentUrls;
        this.isEditable = isEditable;
        this.isSaved = isSaved;
        this.isEdited = isEdited;
        this.isDeleted = isDeleted;
        this.type = type;
    }

    // Each set bit of mask replaces the matching argument with its default value.
    public Prescription(int prescriptionId, String creationDate, String doctorName, Integer sourceType, List attachmentUrls, Boolean isEditable, boolean isSaved, boolean isEdited, boolean isDeleted, int type, int mask) {
        // Bit values run from 1 for prescriptionId up to 512 for type. For example, mask 512 keeps
        // every given value and only forces type to 20, while mask 3 sets the id to 0 and
        // creationDate to null.
        this((mask & 1) != 0 ? 0 : prescriptionId, (mask & 2) != 0 ? null : creationDate, (mask & 4) != 0 ? null : doctorName, (mask & 8) != 0 ? null : sourceType, (mask & 16) != 0 ? null : attachmentUrls, (mask & 32) != 0 ? null : isEditable, (mask & 64) != 0 ? false : isSaved, (mask & 128) != 0 ? false : isEdited, (mask & 256) != 0 ? false : isDeleted, (mask & 512) != 0 ? 20 : type);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Prescription)) {
            return false;
        }
        Prescription prescription = (Prescription) obj;
        // Every field must match, the transient ones included. Intrinsics.areEqual treats two
        // nulls as equal and otherwise calls equals, so the URL lists compare element by element.
        if (this.prescriptionId != prescription.prescriptionId || !Intrinsics.areEqual(this.creationDate, prescription.creationDate) || !Intrinsics.areEqual(this.doctorName, prescription.doctorName) || !Intrinsics.areEqual(this.sourceType, prescription.sourceType) || !Intrinsics.areEqual(this.attachmentUrls, prescription.attachmentUrls) || !Intrinsics.areEqual(this.isEditable, prescription.isEditable) || this.isSaved != prescription.isSaved || this.isEdited != prescription.isEdited || this.isDeleted != prescription.isDeleted || this.type != prescription.type) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash folds the same fields equals compares, in the same order, with multiplier 31;
        // null counts as 0 and a boolean as 1 or 0, so equal objects hash alike.
        int result = Integer.hashCode(this.prescriptionId) * 31;
        String creationDate = this.creationDate;
        result = (result + (creationDate == null ? 0 : creationDate.hashCode())) * 31;
        String doctorName = this.doctorName;
        result = (result + (doctorName == null ? 0 : doctorName.hashCode())) * 31;
        Integer sourceType = this.sourceType;
        result = (result + (sourceType == null ? 0 : sourceType.hashCode())) * 31;
        List<String> attachmentUrls = this.attachmentUrls;
        result = (result + (attachmentUrls == null ? 0 : attachmentUrls.hashCode())) * 31;
        Boolean isEditable = this.isEditable;
        result = (result + (isEditable == null ? 0 : isEditable.hashCode())) * 31;
        result = (result + (this.isSaved ? 1 : 0)) * 31;
        result = (result + (this.isEdited ? 1 : 0)) * 31;
        result = (result + (this.isDeleted ? 1 : 0)) * 31;
        return Integer.hashCode(this.type) + result;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("Prescription(id=");
        builder.append(this.prescriptionId);
        builder.append(", creationDate=");
        builder.append(this.creationDate);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(", attachmentUrls=");
        builder.append(this.attachmentUrls);
        builder.append(", isEditable=");
        builder.append(this.isEditable);
        builder.append(", isSaved=");
        builder.append(this.isSaved);
        builder.append(", isEdited=");
        builder.append(this.isEdited);
        builder.append(", isDeleted=");
        builder.append(this.isDeleted);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // If parcel is null, this throws before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(this.prescriptionId);
        parcel.writeString(this.creationDate);
        parcel.writeString(this.doctorName);
        Integer sourceType = this.sourceType;
        // A leading int 0 marks null, and 1 means the value follows, so the reader can tell a null
        // sourceType apart from 0.
        if (sourceType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(sourceType.intValue());
        }
        // writeStringList also records a null list, and createStringArrayList on the read side
        // returns null for it.
        parcel.writeStringList(this.attachmentUrls);
        Boolean isEditable = this.isEditable;
        if (isEditable == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(isEditable.booleanValue() ? 1 : 0);
        }
        parcel.writeInt(this.isSaved ? 1 : 0);
        parcel.writeInt(this.isEdited ? 1 : 0);
        parcel.writeInt(this.isDeleted ? 1 : 0);
        parcel.writeInt(this.type);
    }

    public static final class PrescriptionCreator implements Parcelable.Creator<Prescription> {
        @Override
        public Prescription createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            int prescriptionId = parcel.readInt();
            String creationDate = parcel.readString();
            String doctorName = parcel.readString();
            // The marker is read first, and the second int is consumed only when the marker is
            // non-zero, which keeps later reads aligned.
            Integer sourceType = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            List<String> attachmentUrls = parcel.createStringArrayList();
            Boolean isEditable = parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0);
            // Java evaluates arguments left to right, so these four readInt calls take isSaved,
            // isEdited, isDeleted and type in the order writeToParcel wrote them.
            return new Prescription(prescriptionId, creationDate, doctorName, sourceType, attachmentUrls, isEditable, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt());
        }

        @Override
        public Prescription[] newArray(int size) {
            return new Prescription[size];
        }
    }
}
