/*
 * Immutable prescription summary holding a creation date, doctor name, numeric source type and a
 * list of diagnoses. Gson maps the fields by their serialized names, and the class can be passed
 * as a Parcelable. writeToParcel and the Parcel constructor must keep the same order: two strings,
 * an int, then a string list. equals and hashCode cover all four fields, and the diagnosis list is
 * compared element by element.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public final class PrescriptionSummaryModel implements Parcelable {

    @SerializedName("creationDate")
    public final String creationDate;

    @SerializedName("doctorName")
    public final String doctorName;

    /**
     * A primitive, so it can never be null and is parceled as a plain int without the presence
     * flag that boxed fields need.
     */
    @SerializedName("sourceType")
    public final int sourceType;

    @SerializedName("diagnoses")
    public final List<String> diagnoses;

    public PrescriptionSummaryModel(String creationDate, String doctorName, int sourceType, List<String> diagnoses) {
        this.creationDate = creationDate;
        this.doctorName = doctorName;
        this.sourceType = sourceType;
        this.diagnoses = diagnoses;
    }


    /**
     * Must mirror writeToParcel; a null diagnoses list written there is read back as null,
     * otherwise as a new list with the same strings.
     */
    protected PrescriptionSummaryModel(Parcel in) {
        creationDate = in.readString();
        doctorName = in.readString();
        sourceType = in.readInt();
        diagnoses = in.createStringArrayList();
    }

    public static final Creator<PrescriptionSummaryModel> CREATOR = new Creator<PrescriptionSummaryModel>() {
        @Override
        public PrescriptionSummaryModel createFromParcel(Parcel in) {
            return new PrescriptionSummaryModel(in);
        }

        @Override
        public PrescriptionSummaryModel[] newArray(int size) {
            return new PrescriptionSummaryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PrescriptionSummaryModel)) {
            return false;
        }
        PrescriptionSummaryModel model = (PrescriptionSummaryModel) o;
        // List equality depends on order: diagnoses ["a", "b"] and ["b", "a"] make two models
        // unequal.
        return Objects.equals(creationDate, model.creationDate)
                && Objects.equals(doctorName, model.doctorName)
                && sourceType == model.sourceType
                && Objects.equals(diagnoses, model.diagnoses);
    }

    @Override
    public int hashCode() {
        int result = creationDate == null ? 0 : creationDate.hashCode();
        result = result * 31 + (doctorName == null ? 0 : doctorName.hashCode());
        // Integer.hashCode returns the int itself, so sourceType 5 adds exactly 5 at this step.
        result = result * 31 + Integer.hashCode(sourceType);
        result = result * 31 + (diagnoses == null ? 0 : diagnoses.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "PrescriptionSummaryModel(creationDate=" + creationDate
                + ", doctorName=" + doctorName
                + ", sourceType=" + sourceType
                + ", diagnoses=" + diagnoses
                + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order here is the contract the Parcel constructor reads back; change both together.
        out.writeString(creationDate);
        out.writeString(doctorName);
        out.writeInt(sourceType);
        out.writeStringList(diagnoses);
    }
}
