/*
 * Immutable request that carries a prescription id, medicine filters, a chronic flag and paging
 * values; Gson maps the fields to and from JSON by the serialized names. It also travels between
 * Android components as a Parcelable. Any of the six fields may be null, so writeToParcel and the
 * Parcel constructor encode each boxed value with a presence flag. Both must keep the same field
 * order. equals and hashCode compare all six fields and treat null as a valid value.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public final class PrescriptionRequest implements Parcelable {

    @SerializedName("id")
    public final String prescriptionId;

    @SerializedName("medicineName")
    public final String medicineName;

    @SerializedName("medicineNotes")
    public final String medicineNotes;

    @SerializedName("isChronic")
    public final Boolean isChronic;

    @SerializedName("currentPage")
    public final Integer currentPage;

    @SerializedName("pageSize")
    public final Integer pageSize;

    public PrescriptionRequest(String prescriptionId,
                               String medicineName,
                               String medicineNotes,
                               Boolean isChronic,
                               Integer currentPage,
                               Integer pageSize) {
        this.prescriptionId = prescriptionId;
        this.medicineName = medicineName;
        this.medicineNotes = medicineNotes;
        this.isChronic = isChronic;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    /**
     * Builds a request with every field null, so nothing is filtered and no page or page size is
     * set.
     */
    public PrescriptionRequest() {
        this(null, null, null,
                null, null, null);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a change to one side alone
     * shifts every later read onto the wrong value.
     */
    protected PrescriptionRequest(Parcel in) {
        prescriptionId = in.readString();
        medicineName = in.readString();
        medicineNotes = in.readString();
        // A leading 0 means the value was null and nothing more was written; otherwise the next
        // int holds it, e.g. ints 1, 1 give isChronic true and 1, 0 give false.
        if (in.readInt() == 0) {
            isChronic = null;
        } else {
            isChronic = in.readInt() != 0;
        }
        // Same flag scheme for integers: ints 1, 3 restore currentPage 3, while a single 0
        // restores null.
        if (in.readInt() == 0) {
            currentPage = null;
        } else {
            currentPage = in.readInt();
        }
        if (in.readInt() == 0) {
            pageSize = null;
        } else {
            pageSize = in.readInt();
        }
    }

    public static final Creator<PrescriptionRequest> CREATOR = new Creator<PrescriptionRequest>() {
        @Override
        public PrescriptionRequest createFromParcel(Parcel in) {
            return new PrescriptionRequest(in);
        }

        @Override
        public PrescriptionRequest[] newArray(int size) {
            return new PrescriptionRequest[size];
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
        if (!(o instanceof PrescriptionRequest)) {
            return false;
        }
        PrescriptionRequest request = (PrescriptionRequest) o;
        return Objects.equals(prescriptionId, request.prescriptionId)
                && Objects.equals(medicineName, request.medicineName)
                && Objects.equals(medicineNotes, request.medicineNotes)
                && Objects.equals(isChronic, request.isChronic)
                && Objects.equals(currentPage, request.currentPage)
                && Objects.equals(pageSize, request.pageSize);
    }

    @Override
    public int hashCode() {
        // Each null field adds 0 and each step multiplies by 31, so equal requests as defined by
        // equals always get the same hash.
        int result = prescriptionId == null ? 0 : prescriptionId.hashCode();
        result = result * 31 + (medicineName == null ? 0 : medicineName.hashCode());
        result = result * 31 + (medicineNotes == null ? 0 : medicineNotes.hashCode());
        result = result * 31 + (isChronic == null ? 0 : isChronic.hashCode());
        result = result * 31 + (currentPage == null ? 0 : currentPage.hashCode());
        result = result * 31 + (pageSize == null ? 0 : pageSize.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The id field is labelled "id", matching its JSON key rather than the Java field name.
        return "PrescriptionRequest(id=" + prescriptionId
                + ", medicineName=" + medicineName
                + ", medicineNotes=" + medicineNotes
                + ", isChronic=" + isChronic
                + ", currentPage=" + currentPage
                + ", pageSize=" + pageSize
                + ')';
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(prescriptionId);
        out.writeString(medicineName);
        out.writeString(medicineNotes);
        // Nullable values are written as a presence flag followed by the value
        if (isChronic == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            // Stores the boolean as 1 or 0; the reader turns any non-zero int back into true.
            out.writeInt(isChronic ? 1 : 0);
        }
        if (currentPage == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(currentPage);
        }
        if (pageSize == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(pageSize);
        }
    }
}
