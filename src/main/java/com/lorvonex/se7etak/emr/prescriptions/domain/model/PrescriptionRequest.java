/*
 * Holds the optional inputs of a prescription request (an id, medicine name and notes, a chronic
 * flag and paging values) as an immutable value that Gson maps by its annotated keys and Android
 * passes in a Parcel. Every field may be null. The masked constructor nulls chosen fields by bit,
 * and the no-argument form nulls all six. writeToParcel and the nested Creator must agree on field
 * order and on the 0-marker scheme for the nullable Boolean and Integer fields.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.ParcelBooleanWriter;

import app.parcel.ParcelIntWriter;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionRequest implements Parcelable {
    /**
     * Android rebuilds instances from a Parcel through this Creator, which must read fields in the
     * order writeToParcel writes them.
     */
    public static final Parcelable.Creator<PrescriptionRequest> CREATOR = new Creator();

    /**
     * Gson uses the key in each annotation, not the field name, so renaming a field leaves the
     * JSON key unchanged; all six fields are reference types and may be null.
     */
    @SerializedName("id")
    public final String id;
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

    // Each set bit of mask leaves the matching field null instead of taking the argument.
    public PrescriptionRequest(String id, String medicineName, String medicineNotes, Boolean isChronic, Integer currentPage, Integer pageSize, int mask) {
        // Bits 1, 2, 4, 8, 16 and 32 map to id through pageSize in order; for example, mask 6
        // nulls medicineName and medicineNotes and keeps the other four arguments.
        if ((mask & 1) != 0) {
            this.id = null;
        } else
            this.id = id;
        if ((mask & 2) != 0) {
            this.medicineName = null;
        } else
            this.medicineName = medicineName;
        if ((mask & 4) != 0) {
            this.medicineNotes = null;
        } else
            this.medicineNotes = medicineNotes;
        if ((mask & 8) != 0) {
            this.isChronic = null;
        } else
            this.isChronic = isChronic;
        if ((mask & 16) != 0) {
            this.currentPage = null;
        } else
            this.currentPage = currentPage;
        if ((mask & 32) != 0) {
            this.pageSize = null;
        } else
            this.pageSize = pageSize;
    }

    /**
     * Mask 63 is 1+2+4+8+16+32, so every bit is set and all six fields start null.
     */
    public PrescriptionRequest() {
        this((String)null, (String)null, (String)null, (Boolean)null, (Integer)null, (Integer)null, 63);
    }

    /**
     * Takes every argument as given, null included, with no masking.
     */
    public PrescriptionRequest(String id, String medicineName, String medicineNotes, Boolean isChronic, Integer currentPage, Integer pageSize) {
        this.id = id;
        this.medicineName = medicineName;
        this.medicineNotes = medicineNotes;
        this.isChronic = isChronic;
        this.currentPage = currentPage;
        this.pageSize = pageSize;
    }

    @Override
    public String toString() {
        return new StringBuilder("PrescriptionRequest(id=").append(this.id).append(", medicineName=").append(this.medicineName)
                .append(", medicineNotes=").append(this.medicineNotes).append(", isChronic=").append(this.isChronic)
                .append(", currentPage=").append(this.currentPage).append(", pageSize=").append(this.pageSize)
                .append(')').toString();
    }

    @Override
    public int hashCode() {
        String id = this.id;
        // Builds a base-31 polynomial over the fields in declaration order, with null counted as
        // 0; with only id set to a string of hash h, the result is h*31^5.
        int result = (id == null ? 0 : id.hashCode()) * 31;
        String medicineName = this.medicineName;
        result = (result + (medicineName == null ? 0 : medicineName.hashCode())) * 31;
        String medicineNotes = this.medicineNotes;
        result = (result + (medicineNotes == null ? 0 : medicineNotes.hashCode())) * 31;
        Boolean isChronic = this.isChronic;
        result = (result + (isChronic == null ? 0 : isChronic.hashCode())) * 31;
        Integer currentPage = this.currentPage;
        result = (result + (currentPage == null ? 0 : currentPage.hashCode())) * 31;
        Integer pageSize = this.pageSize;
        return result + (pageSize != null ? pageSize.hashCode() : 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PrescriptionRequest) {
                PrescriptionRequest that = (PrescriptionRequest)other;
                // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, which
                // matches hashCode's null handling field for field.
                if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.medicineName, that.medicineName) && Intrinsics.areEqual(this.medicineNotes, that.medicineNotes) && Intrinsics.areEqual(this.isChronic, that.isChronic) && Intrinsics.areEqual(this.currentPage, that.currentPage) && Intrinsics.areEqual(this.pageSize, that.pageSize)) {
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
        out.writeString(this.id);
        out.writeString(this.medicineName);
        out.writeString(this.medicineNotes);
        Boolean isChronic = this.isChronic;
        // A null writes only a 0; otherwise the helper is called with 1, and the Creator expects a
        // non-zero marker and then the value, so both sides must stay in step.
        if (isChronic == null) {
            out.writeInt(0);
        } else {
            ParcelBooleanWriter.writeBoolean(out, 1, isChronic);
        }

        Integer currentPage = this.currentPage;
        if (currentPage == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, currentPage);
        }

        Integer pageSize = this.pageSize;
        if (pageSize == null) {
            out.writeInt(0);
        } else {
            ParcelIntWriter.writeInteger(out, 1, pageSize);
        }

    }

    public static final class Creator implements Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates constructor arguments left to right, so the reads consume the parcel
            // in the order writeToParcel wrote it; reordering the arguments would misread it.
            PrescriptionRequest request;
            // A leading 0 marks a null value; otherwise the value follows.
            request = new PrescriptionRequest(parcel.readString(), parcel.readString(), parcel.readString(),
                    parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()));
            return request;
        }

        @Override
        public Object[] newArray(int size) {
            // Gives the framework a typed array for bulk unparceling.
            return new PrescriptionRequest[size];
        }
    }
}
