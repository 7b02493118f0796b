/*
 * Bundles the full detail of one prescription as Gson reads it and as a Parcelable: patient,
 * diagnosis, medication lists, summary, lab, radiology and physiotherapy items, and notes. Each
 * list is written as a presence flag, then its size, then every element through that element's own
 * writeToParcel. CREATOR reads each list back in the same order by calling the element type's
 * CREATOR directly, so no class names go into the parcel. Single nested objects use the same flag
 * without a size. Reordering a field in one method but not the other shifts every later read.
 */
package com.lorvonex.se7etak.emr.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import com.google.gson.annotations.SerializedName;

public final class PrescriptionDetailsResponse implements Parcelable
{
    @SerializedName("patientMedication")
    public final List<PrescriptionMedicationModel> patientMedications;
    @SerializedName("patientName")
    public final String patientName;
    /**
     * The JSON key is spelled "diagnous"; changing it here changes which key Gson reads.
     */
    @SerializedName("diagnous")
    public final String diagnosis;
    @SerializedName("otherMedication")
    public final String otherMedication;
    @SerializedName("prescriptionSummary")
    public final PrescriptionSummaryModel prescriptionSummary;
    @SerializedName("prescribedMedicines")
    public final List<MedicinesModel> prescribedMedicines;
    @SerializedName("labTests")
    public final List<LabsItem> labTests;
    @SerializedName("radiology")
    public final List<LabsItem> radiology;
    @SerializedName("physiotherapy")
    public final List<LabsItem> physiotherapy;
    @SerializedName("additionalNotes")
    public final String additionalNotes;

    /**
     * Stores the given lists as they are, without copying them; null and empty lists stay
     * distinct.
     */
    public PrescriptionDetailsResponse(List<PrescriptionMedicationModel> medications, String patientName,
            String diagnose, String otherMedication, PrescriptionSummaryModel prescriptionSummary,
            List<MedicinesModel> medicines, List<LabsItem> labTests, List<LabsItem> radiology,
            List<LabsItem> physiotherapy, String notes)
    {
        this.patientMedications = medications;
        this.patientName = patientName;
        this.diagnosis = diagnose;
        this.otherMedication = otherMedication;
        this.prescriptionSummary = prescriptionSummary;
        this.prescribedMedicines = medicines;
        this.labTests = labTests;
        this.radiology = radiology;
        this.physiotherapy = physiotherapy;
        this.additionalNotes = notes;
    }

    public static final Creator<PrescriptionDetailsResponse> CREATOR = new Creator<PrescriptionDetailsResponse>() {
        @Override
        public PrescriptionDetailsResponse createFromParcel(Parcel parcel) {
            // Reads the flag written for patientMedications: 0 means the list was null, and any
            // other value means a size and that many elements follow.
            ArrayList<PrescriptionMedicationModel> medications;
            if (parcel.readInt() == 0) {
                medications = null;
            } else {
                int size = parcel.readInt();
                medications = new ArrayList<>(size);
                // Each element reads exactly the values its own writeToParcel wrote, leaving the
                // parcel positioned at the next element.
                for (int i = 0; i != size; i++)
                    medications.add(PrescriptionMedicationModel.CREATOR.createFromParcel(parcel));
            }

            // The three strings come right after the medications list; readString returns null
            // where writeString wrote null.
            String patientName = parcel.readString();
            String diagnose = parcel.readString();
            String otherMedication = parcel.readString();
            // One int flag, followed by the summary's fields only when the flag is not 0.
            PrescriptionSummaryModel prescriptionSummary =
                    parcel.readInt() == 0 ? null : PrescriptionSummaryModel.CREATOR.createFromParcel(parcel);

            // Same flag, size and elements layout as the medications list, using
            // MedicinesModel.CREATOR.
            ArrayList<MedicinesModel> medicines;
            if (parcel.readInt() == 0) {
                medicines = null;
            } else {
                int size = parcel.readInt();
                medicines = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    medicines.add(MedicinesModel.CREATOR.createFromParcel(parcel));
            }

            // The three LabsItem lists are read in the order labTests, radiology, physiotherapy,
            // matching the writes. Because they share a type, swapping two of them would still
            // parse but would put items in the wrong list.
            ArrayList<LabsItem> labTests;
            if (parcel.readInt() == 0) {
                labTests = null;
            } else {
                int size = parcel.readInt();
                labTests = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    labTests.add(LabsItem.CREATOR.createFromParcel(parcel));
            }

            ArrayList<LabsItem> radiology;
            if (parcel.readInt() == 0) {
                radiology = null;
            } else {
                int size = parcel.readInt();
                radiology = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    radiology.add(LabsItem.CREATOR.createFromParcel(parcel));
            }

            ArrayList<LabsItem> physiotherapy;
            if (parcel.readInt() == 0) {
                physiotherapy = null;
            } else {
                int size = parcel.readInt();
                physiotherapy = new ArrayList<>(size);
                for (int i = 0; i != size; i++)
                    physiotherapy.add(LabsItem.CREATOR.createFromParcel(parcel));
            }

            // Read last because additionalNotes is written last.
            String notes = parcel.readString();

            return new PrescriptionDetailsResponse(
                    medications,
                    patientName,
                    diagnose,
                    otherMedication,
                    prescriptionSummary,
                    medicines,
                    labTests,
                    radiology,
                    physiotherapy,
                    notes
            );
        }

        @Override
        public PrescriptionDetailsResponse[] newArray(int size) {
            return new PrescriptionDetailsResponse[size];
        }
    };

    /**
     * Returns 0, declaring no file descriptors in the flattened data.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Example: a list of two medications writes 1, 2 and then each medication's fields; an
        // empty list writes 1, 0; null writes only 0.
        if (this.patientMedications == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.patientMedications.size());
            // Each element is called directly, so a null entry inside the list throws
            // NullPointerException here.
            for (PrescriptionMedicationModel model : this.patientMedications) {
                model.writeToParcel(out, flags);
            }
        }

        out.writeString(this.patientName);

        out.writeString(this.diagnosis);

        out.writeString(this.otherMedication);

        // The summary is a single object, so only the flag comes before its fields.
        if (this.prescriptionSummary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            this.prescriptionSummary.writeToParcel(out, flags);
        }

        // Prescribed medicines use the same flag, size and elements layout, and are read back with
        // MedicinesModel.CREATOR.
        if (this.prescribedMedicines == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.prescribedMedicines.size());
            for (MedicinesModel model : this.prescribedMedicines) {
                model.writeToParcel(out, flags);
            }
        }

        // From here the three LabsItem lists are written; their order must match the reads in
        // createFromParcel.
        if (this.labTests == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.labTests.size());
            for (LabsItem item : this.labTests) {
                item.writeToParcel(out, flags);
            }
        }

        if (this.radiology == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.radiology.size());
            for (LabsItem item : this.radiology) {
                item.writeToParcel(out, flags);
            }
        }

        if (this.physiotherapy == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.physiotherapy.size());
            for (LabsItem item : this.physiotherapy) {
                item.writeToParcel(out, flags);
            }
        }

        out.writeString(this.additionalNotes);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof is enough here because the class is final, so no subclass can make equals
        // asymmetric.
        if (!(o instanceof PrescriptionDetailsResponse)) return false;

        PrescriptionDetailsResponse that = (PrescriptionDetailsResponse) o;

        // Lists are compared with List.equals, so element order and each element's equals decide
        // the result.
        if (!Objects.equals(patientMedications, that.patientMedications)) return false;
        if (!Objects.equals(patientName, that.patientName)) return false;
        if (!Objects.equals(diagnosis, that.diagnosis)) return false;
        if (!Objects.equals(otherMedication, that.otherMedication)) return false;
        if (!Objects.equals(prescriptionSummary, that.prescriptionSummary)) return false;
        if (!Objects.equals(prescribedMedicines, that.prescribedMedicines)) return false;
        if (!Objects.equals(labTests, that.labTests)) return false;
        if (!Objects.equals(radiology, that.radiology)) return false;
        if (!Objects.equals(physiotherapy, that.physiotherapy)) return false;
        return Objects.equals(additionalNotes, that.additionalNotes);
    }

    @Override
    public int hashCode() {
        // Combines each field with factor 31 in the same order as equals, using 0 for null, so
        // equal objects give equal hashes.
        int result = patientMedications != null ? patientMedications.hashCode() : 0;
        result = 31 * result + (patientName != null ? patientName.hashCode() : 0);
        result = 31 * result + (diagnosis != null ? diagnosis.hashCode() : 0);
        result = 31 * result + (otherMedication != null ? otherMedication.hashCode() : 0);
        result = 31 * result + (prescriptionSummary != null ? prescriptionSummary.hashCode() : 0);
        result = 31 * result + (prescribedMedicines != null ? prescribedMedicines.hashCode() : 0);
        result = 31 * result + (labTests != null ? labTests.hashCode() : 0);
        result = 31 * result + (radiology != null ? radiology.hashCode() : 0);
        result = 31 * result + (physiotherapy != null ? physiotherapy.hashCode() : 0);
        result = 31 * result + (additionalNotes != null ? additionalNotes.hashCode() : 0);
        return result;
    }

    @Override
    public java.lang.String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("PrescriptionDetailsResponse");
        // The labels use the constructor parameter names (medications, diagnose, medicines, notes)
        // rather than the field names.
        sb.append("(medications=").append(patientMedications);
        sb.append(", patientName=").append(patientName);
        sb.append(", diagnose=").append(diagnosis);
        sb.append(", otherMedication=").append(otherMedication);
        sb.append(", prescriptionSummary=").append(prescriptionSummary);
        sb.append(", medicines=").append(prescribedMedicines);
        sb.append(", labTests=").append(labTests);
        sb.append(", radiology=").append(radiology);
        sb.append(", physiotherapy=").append(physiotherapy);
        sb.append(", notes=").append(additionalNotes);
        sb.append(')');
        return sb.toString();
    }
}
