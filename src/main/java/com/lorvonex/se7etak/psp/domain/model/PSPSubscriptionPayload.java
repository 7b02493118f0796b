/*
 * Carries twelve values for one subscription payload: two nullable ids, four strings, a single
 * File, two File lists, two care-receiver strings and a nullable relation id. Gson maps them by
 * @SerializedName, and the object also crosses Android component boundaries as a Parcelable.
 * writeToParcel and PSPSubscriptionPayloadCreator share one layout: flagged nullable Integers,
 * plain strings, File values through Java serialization, and each file list as a flag, a count and
 * its elements. Changing the order or the flags on one side and not the other corrupts every field
 * read after that point.
 */
package com.lorvonex.se7etak.psp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelIntWriter;
import app.parcel.ParcelListWriter;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PSPSubscriptionPayload implements Parcelable {
    public static final Parcelable.Creator<PSPSubscriptionPayload> CREATOR = new PSPSubscriptionPayloadCreator();
    /**
     * Boxed so it can be absent; the creator turns a single 0 flag back into null.
     */
    @SerializedName("programId")
    public final Integer programId;
    @SerializedName("pspTypeId")
    public final Integer pspTypeId;
    @SerializedName("nationalId")
    public final String nationalId;
    @SerializedName("passportId")
    public final String passportId;
    @SerializedName("doctorName")
    public final String doctorName;
    @SerializedName("hospitalName")
    public final String hospitalName;
    /**
     * Parcelled with writeSerializable and no separate presence flag, so a null file relies on
     * Parcel's own handling of null serializables.
     */
    @SerializedName("rxFile")
    public final File rxFile;
    /**
     * May be null or empty, and the creator tells them apart: null is a lone 0, and an empty list
     * is a nonzero flag followed by a count of 0.
     */
    @SerializedName("nationalIdFiles")
    public final List<File> nationalIdFiles;
    @SerializedName("medicalReportsFiles")
    public final List<File> medicalReportsFiles;
    @SerializedName("careReceiverFullName")
    public final String careReceiverFullName;
    /**
     * Stored as raw text; nothing here parses or checks the date.
     */
    @SerializedName("careReceiverDOB")
    public final String careReceiverDob;
    @SerializedName("relationId")
    public final Integer relationId;

    public static final class PSPSubscriptionPayloadCreator implements Parcelable.Creator {
        /**
         * Reads in the same order writeToParcel writes: two flagged Integers, four strings,
         * rxFile, the two file lists, two strings and the flagged relationId. The last three are
         * read as constructor arguments, evaluated left to right.
         */
        @Override
        public Object createFromParcel(Parcel parcel) {
            ArrayList nationalIdFiles;
            ArrayList medicalReportsFiles;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            Integer programId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            Integer pspTypeId = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            String nationalId = parcel.readString();
            String passportId = parcel.readString();
            String doctorName = parcel.readString();
            String hospitalName = parcel.readString();
            File rxFile = (File) parcel.readSerializable();
            if (parcel.readInt() == 0) {
                nationalIdFiles = null;
            } else {
                // The count sets the ArrayList's initial size, so a negative count throws
                // IllegalArgumentException before any element is read; a count of 0 gives an
                // empty, non-null list.
                int count = parcel.readInt();
                nationalIdFiles = new ArrayList(count);
                // Each element comes back through readSerializable and is added without a type
                // check; for example, flag 1 and count 2 take two serialized File objects before
                // the medical-reports flag is read.
                for (int index = 0; index != count; index++) {
                    nationalIdFiles.add(parcel.readSerializable());
                }
            }
            // Read only after the whole national-id list, so a wrong count above misaligns these
            // reads too.
            if (parcel.readInt() == 0) {
                medicalReportsFiles = null;
            } else {
                int count = parcel.readInt();
                medicalReportsFiles = new ArrayList(count);
                for (int index = 0; index != count; index++) {
                    medicalReportsFiles.add(parcel.readSerializable());
                }
            }
            return new PSPSubscriptionPayload(programId, pspTypeId, nationalId, passportId, doctorName, hospitalName, rxFile, nationalIdFiles, medicalReportsFiles, parcel.readString(), parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public Object[] newArray(int size) {
            return new PSPSubscriptionPayload[size];
        }
    }

    /**
     * Stores both lists by reference with no copy, so later changes to a caller's list show
     * through this object, its equals and its hashCode; the cast from List<? extends File> to
     * List<File> only widens the static type.
     */
    public PSPSubscriptionPayload(Integer programId, Integer pspTypeId, String nationalId, String passportId, String doctorName, String hospitalName, File rxFile, List<? extends File> nationalIdFiles, List<? extends File> medicalReportsFiles, String careReceiverFullName, String careReceiverDob, Integer relationId) {
        this.programId = programId;
        this.pspTypeId = pspTypeId;
        this.nationalId = nationalId;
        this.passportId = passportId;
        this.doctorName = doctorName;
        this.hospitalName = hospitalName;
        this.rxFile = rxFile;
        this.nationalIdFiles = (List<File>) nationalIdFiles;
        this.medicalReportsFiles = (List<File>) medicalReportsFiles;
        this.careReceiverFullName = careReceiverFullName;
        this.careReceiverDob = careReceiverDob;
        this.relationId = relationId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Compares all twelve fields in declaration order; the file lists use List.equals, so they
     * must hold equal File elements in the same order.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PSPSubscriptionPayload)) {
            return false;
        }
        PSPSubscriptionPayload other = (PSPSubscriptionPayload) obj;
        if (!Intrinsics.areEqual(this.programId, other.programId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pspTypeId, other.pspTypeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalId, other.nationalId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.passportId, other.passportId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.doctorName, other.doctorName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.hospitalName, other.hospitalName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rxFile, other.rxFile)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.nationalIdFiles, other.nationalIdFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medicalReportsFiles, other.medicalReportsFiles)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.careReceiverFullName, other.careReceiverFullName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.careReceiverDob, other.careReceiverDob)) {
            return false;
        }
        return Intrinsics.areEqual(this.relationId, other.relationId);
    }

    /**
     * Multiplies by 31 after every field but the last, with nulls counting as 0; with only
     * relationId = 7 set, every earlier term is 0 and the result is 7, because relationId is added
     * last with no multiply.
     */
    public int hashCode() {
        Integer programId = this.programId;
        int lastHash = 0;
        int hashCode = (programId == null ? 0 : programId.hashCode()) * 31;
        Integer pspTypeId = this.pspTypeId;
        int hashCode2 = (hashCode + (pspTypeId == null ? 0 : pspTypeId.hashCode())) * 31;
        String nationalId = this.nationalId;
        int hashCode3 = (hashCode2 + (nationalId == null ? 0 : nationalId.hashCode())) * 31;
        String passportId = this.passportId;
        int hashCode4 = (hashCode3 + (passportId == null ? 0 : passportId.hashCode())) * 31;
        String doctorName = this.doctorName;
        int hashCode5 = (hashCode4 + (doctorName == null ? 0 : doctorName.hashCode())) * 31;
        String hospitalName = this.hospitalName;
        int hashCode6 = (hashCode5 + (hospitalName == null ? 0 : hospitalName.hashCode())) * 31;
        File rxFile = this.rxFile;
        int hashCode7 = (hashCode6 + (rxFile == null ? 0 : rxFile.hashCode())) * 31;
        List<File> nationalIdFiles = this.nationalIdFiles;
        int hashCode8 = (hashCode7 + (nationalIdFiles == null ? 0 : nationalIdFiles.hashCode())) * 31;
        List<File> medicalReportsFiles = this.medicalReportsFiles;
        int hashCode9 = (hashCode8 + (medicalReportsFiles == null ? 0 : medicalReportsFiles.hashCode())) * 31;
        String careReceiverFullName = this.careReceiverFullName;
        int hashCode10 = (hashCode9 + (careReceiverFullName == null ? 0 : careReceiverFullName.hashCode())) * 31;
        String careReceiverDob = this.careReceiverDob;
        int hashCode11 = (hashCode10 + (careReceiverDob == null ? 0 : careReceiverDob.hashCode())) * 31;
        Integer relationId = this.relationId;
        if (relationId != null) {
            lastHash = relationId.hashCode();
        }
        return hashCode11 + lastHash;
    }

    /**
     * Prints every field, nationalId and passportId included, and prints the lists through
     * List.toString; careReceiverDob appears under the label careReceiverDOB, which matches its
     * JSON key.
     */
    public String toString() {
        StringBuilder builder = new StringBuilder("PSPSubscriptionPayload(programId=");
        builder.append(this.programId);
        builder.append(", pspTypeId=");
        builder.append(this.pspTypeId);
        builder.append(", nationalId=");
        builder.append(this.nationalId);
        builder.append(", passportId=");
        builder.append(this.passportId);
        builder.append(", doctorName=");
        builder.append(this.doctorName);
        builder.append(", hospitalName=");
        builder.append(this.hospitalName);
        builder.append(", rxFile=");
        builder.append(this.rxFile);
        builder.append(", nationalIdFiles=");
        builder.append(this.nationalIdFiles);
        builder.append(", medicalReportsFiles=");
        builder.append(this.medicalReportsFiles);
        builder.append(", careReceiverFullName=");
        builder.append(this.careReceiverFullName);
        builder.append(", careReceiverDOB=");
        builder.append(this.careReceiverDob);
        builder.append(", relationId=");
        builder.append(this.relationId);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        // Nullable values are preceded by a 0/1 presence flag.
        if (this.programId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.programId);
        }
        if (this.pspTypeId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.pspTypeId);
        }
        parcel.writeString(this.nationalId);
        parcel.writeString(this.passportId);
        parcel.writeString(this.doctorName);
        parcel.writeString(this.hospitalName);
        parcel.writeSerializable(this.rxFile);
        List<File> nationalIdFiles = this.nationalIdFiles;
        if (nationalIdFiles == null) {
            parcel.writeInt(0);
        } else {
            Iterator<?> nationalIdFileIterator = ParcelListWriter.writeList(parcel, 1, nationalIdFiles);
            while (nationalIdFileIterator.hasNext()) {
                // The cast to Serializable holds because java.io.File implements it.
                parcel.writeSerializable((Serializable) nationalIdFileIterator.next());
            }
        }
        List<File> medicalReportsFiles = this.medicalReportsFiles;
        if (medicalReportsFiles == null) {
            parcel.writeInt(0);
        } else {
            Iterator<?> medicalReportIterator = ParcelListWriter.writeList(parcel, 1, medicalReportsFiles);
            while (medicalReportIterator.hasNext()) {
                parcel.writeSerializable((Serializable) medicalReportIterator.next());
            }
        }
        parcel.writeString(this.careReceiverFullName);
        parcel.writeString(this.careReceiverDob);
        if (this.relationId == null) {
            parcel.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(parcel, 1, this.relationId);
        }
    }
}
