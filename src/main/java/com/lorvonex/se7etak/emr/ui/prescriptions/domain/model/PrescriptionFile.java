/*
 * Pairs a list of attachment URLs with an optional source type; the pair is read from JSON by Gson
 * and passed between Android components as a Parcelable. The parcel holds the string list, then a
 * 0/1 null marker, then the int source type when it is present, and the creator reads them back in
 * that order.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionFile implements Parcelable {

    public static final Parcelable.Creator<PrescriptionFile> CREATOR = new PrescriptionFileCreator();
    @SerializedName("attachmentUrls")
    public final List<String> attachmentUrls;

    @SerializedName("sourceType")
    public final Integer sourceType;

    public PrescriptionFile(List<String> attachmentUrls, Integer sourceType) {
        // The constructor throws on a null list, and hashCode relies on this when it calls
        // attachmentUrls.hashCode() without a null check.
        Intrinsics.checkNotNullParameter(attachmentUrls, "attachmentUrls");
        this.attachmentUrls = attachmentUrls;
        this.sourceType = sourceType;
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
        if (!(obj instanceof PrescriptionFile)) {
            return false;
        }
        PrescriptionFile prescriptionFile = (PrescriptionFile) obj;
        if (!Intrinsics.areEqual(this.attachmentUrls, prescriptionFile.attachmentUrls) || !Intrinsics.areEqual(this.sourceType, prescriptionFile.sourceType)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null sourceType adds 0 to the hash.
        int result = this.attachmentUrls.hashCode() * 31;
        Integer sourceType = this.sourceType;
        return result + (sourceType == null ? 0 : sourceType.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PrescriptionFile(attachmentUrls=");
        builder.append(this.attachmentUrls);
        builder.append(", sourceType=");
        builder.append(this.sourceType);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeStringList(this.attachmentUrls);
        Integer sourceType = this.sourceType;
        // Marker 0 means sourceType is null, and marker 1 is followed by its value.
        if (sourceType == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(sourceType.intValue());
        }
    }


    public static final class PrescriptionFileCreator implements Parcelable.Creator<PrescriptionFile> {
        @Override
        public PrescriptionFile createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments evaluate left to right, so the string list is read first, then the marker,
            // then the value only when the marker is non-zero.
            return new PrescriptionFile(parcel.createStringArrayList(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
        }

        @Override
        public PrescriptionFile[] newArray(int size) {
            return new PrescriptionFile[size];
        }
    }

}
