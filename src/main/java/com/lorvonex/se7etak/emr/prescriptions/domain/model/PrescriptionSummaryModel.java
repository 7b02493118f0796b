/*
 * Holds a prescription summary (a creation date, a doctor name, an int sourceType and a list of
 * diagnoses) as an immutable value that Gson maps by its annotated keys and Android passes in a
 * Parcel. writeToParcel and the nested Creator move the four fields in the same fixed order, and
 * equals, hashCode and toString cover all four.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import app.util2.HashCombiner;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

/**
 * Parcelable summary value. creationDate, doctorName and diagnoses may be null; hashCode counts each as
 * 0.
 */
public final class PrescriptionSummaryModel implements Parcelable {
    public static final Parcelable.Creator<PrescriptionSummaryModel> CREATOR = new Creator();

    @SerializedName("creationDate")
    public final String creationDate;
    @SerializedName("doctorName")
    public final String doctorName;
    @SerializedName("sourceType")
    public final int sourceType;
    @SerializedName("diagnoses")
    public final List<String> diagnoses;

    public PrescriptionSummaryModel(String creationDate, String doctorName, int sourceType, List<String> diagnoses) {
        // Only doctorName is checked, and a null here throws; creationDate and diagnoses are
        // stored as given, null included.
        Intrinsics.checkNotNullParameter(doctorName, "doctorName");
        this.creationDate = creationDate;
        this.doctorName = doctorName;
        this.sourceType = sourceType;
        this.diagnoses = diagnoses;
    }

    @Override
    public String toString() {
        return new StringBuilder("PrescriptionSummaryModel(creationDate=").append(this.creationDate)
                .append(", doctorName=").append(this.doctorName).append(", sourceType=").append(this.sourceType)
                .append(", diagnoses=").append(this.diagnoses).append(')').toString();
    }

    @Override
    public int hashCode() {
        String creationDate = this.creationDate;
        int result = (creationDate == null ? 0 : creationDate.hashCode()) * 31;
        // doctorName is still guarded for null here and counts as 0 like the other nullable
        // fields.
        int withDoctorName = ((this.doctorName == null ? 0 : this.doctorName.hashCode()) + result) * 31;
        int withSourceType = HashCombiner.combineHash(this.sourceType, withDoctorName, 31);
        List<String> diagnoses = this.diagnoses;
        // List hashing and equality go element by element in order, so the same diagnoses in a
        // different order make a different value.
        return withSourceType + (diagnoses != null ? diagnoses.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrescriptionSummaryModel) {
                PrescriptionSummaryModel that = (PrescriptionSummaryModel)other;
                // sourceType is a primitive and compares with ==; the strings and the list compare
                // null-safely through Intrinsics.areEqual.
                if (Intrinsics.areEqual(this.creationDate, that.creationDate) && Intrinsics.areEqual(this.doctorName, that.doctorName) && this.sourceType == that.sourceType && Intrinsics.areEqual(this.diagnoses, that.diagnoses)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order is string, string, int, string list, and createFromParcel reads back in
        // exactly that order; adding a field means changing both sides together.
        out.writeString(this.creationDate);
        out.writeString(this.doctorName);
        out.writeInt(this.sourceType);
        out.writeStringList(this.diagnoses);
    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // createStringArrayList returns null when a null list was written, so a null diagnoses
            // survives the round trip.
            return new PrescriptionSummaryModel(parcel.readString(), parcel.readString(), parcel.readInt(),
                    parcel.createStringArrayList());
        }

        @Override
        public Object[] newArray(int size) {
            return new PrescriptionSummaryModel[size];
        }
    }
}
