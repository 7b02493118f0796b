/*
 * Carries the full content of one prescription: medication lists, patient and diagnosis text, a
 * summary, and lists of lab, radiology and physiotherapy items. It is parsed from JSON by Gson and
 * moved between Android components as a Parcelable. Nested objects write themselves into the same
 * Parcel through their own writeToParcel and are rebuilt through their CREATOR fields. Each
 * nullable list or object is preceded by an int marker, 0 for null and 1 for present, and each
 * list also carries its size. createFromParcel must read the ten fields in exactly the order
 * writeToParcel writes them, or every later value is misread.
 */
package com.lorvonex.se7etak.emr.ui.prescriptions.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvonex.se7etak.emr.model.PrescriptionMedicationModel;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionDetailsResponse implements Parcelable {

    /**
     * Parcel calls this creator to rebuild an instance, reading fields in writeToParcel's order.
     */
    public static final Parcelable.Creator<PrescriptionDetailsResponse> CREATOR = new PrescriptionDetailsResponseCreator();
    @SerializedName("patientMedication")
    public final List<PrescriptionMedicationModel> medications;
    @SerializedName("patientName")
    public final String patientName;
    /**
     * The JSON key is spelled diagnous, and Gson fills this field only from a key with exactly
     * that spelling.
     */
    @SerializedName("diagnous")
    public final String diagnosis;
    @SerializedName("otherMedication")
    public final String otherMedication;
    @SerializedName("prescriptionSummary")
    public final PrescriptionSummaryModel prescriptionSummary;
    @SerializedName("prescribedMedicines")
    public final List<MedicinesModel> prescribedMedicines;
    /**
     * labTests, radiology and physiotherapy share the LabsItem type, but they stay separate lists
     * in the JSON, in the parcel and in equality checks.
     */
    @SerializedName("labTests")
    public final List<LabsItem> labTests;
    @SerializedName("radiology")
    public final List<LabsItem> radiology;
    @SerializedName("physiotherapy")
    public final List<LabsItem> physiotherapy;
    @SerializedName("additionalNotes")
    public final String additionalNotes;

    /**
     * The constructor does no null checks: any argument, the lists included, may be null, and each
     * field keeps the reference it is given.
     */
    public PrescriptionDetailsResponse(
            List<PrescriptionMedicationModel> medications,
            String patientName,
            String diagnosis,
            String otherMedication,
            PrescriptionSummaryModel prescriptionSummary,
            List<MedicinesModel> prescribedMedicines,
            List<LabsItem> labTests,
            List<LabsItem> radiology,
            List<LabsItem> physiotherapy,
            String additionalNotes) {
        this.medications = medications;
        this.patientName = patientName;
        this.diagnosis = diagnosis;
        this.otherMedication = otherMedication;
        this.prescriptionSummary = prescriptionSummary;
        this.prescribedMedicines = prescribedMedicines;
        this.labTests = labTests;
        this.radiology = radiology;
        this.physiotherapy = physiotherapy;
        this.additionalNotes = additionalNotes;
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
        if (!(obj instanceof PrescriptionDetailsResponse)) {
            return false;
        }
        PrescriptionDetailsResponse prescriptionDetailsResponse = (PrescriptionDetailsResponse) obj;
        // All ten fields are compared with Intrinsics.areEqual, so null matches only null and
        // lists compare through their elements' equals.
        if (!Intrinsics.areEqual(this.medications, prescriptionDetailsResponse.medications) || !Intrinsics.areEqual(this.patientName, prescriptionDetailsResponse.patientName) || !Intrinsics.areEqual(this.diagnosis, prescriptionDetailsResponse.diagnosis) || !Intrinsics.areEqual(this.otherMedication, prescriptionDetailsResponse.otherMedication) || !Intrinsics.areEqual(this.prescriptionSummary, prescriptionDetailsResponse.prescriptionSummary) || !Intrinsics.areEqual(this.prescribedMedicines, prescriptionDetailsResponse.prescribedMedicines) || !Intrinsics.areEqual(this.labTests, prescriptionDetailsResponse.labTests) || !Intrinsics.areEqual(this.radiology, prescriptionDetailsResponse.radiology) || !Intrinsics.areEqual(this.physiotherapy, prescriptionDetailsResponse.physiotherapy) || !Intrinsics.areEqual(this.additionalNotes, prescriptionDetailsResponse.additionalNotes)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<PrescriptionMedicationModel> medications = this.medications;
        // The hash folds the fields in declaration order with multiplier 31, and a null field adds
        // 0. The last field is added without a further multiply.
        int result = (medications == null ? 0 : medications.hashCode()) * 31;
        String patientName = this.patientName;
        result = (result + (patientName == null ? 0 : patientName.hashCode())) * 31;
        String diagnosis = this.diagnosis;
        result = (result + (diagnosis == null ? 0 : diagnosis.hashCode())) * 31;
        String otherMedication = this.otherMedication;
        result = (result + (otherMedication == null ? 0 : otherMedication.hashCode())) * 31;
        PrescriptionSummaryModel prescriptionSummary = this.prescriptionSummary;
        result = (result + (prescriptionSummary == null ? 0 : prescriptionSummary.hashCode())) * 31;
        List<MedicinesModel> prescribedMedicines = this.prescribedMedicines;
        result = (result + (prescribedMedicines == null ? 0 : prescribedMedicines.hashCode())) * 31;
        List<LabsItem> labTests = this.labTests;
        result = (result + (labTests == null ? 0 : labTests.hashCode())) * 31;
        List<LabsItem> radiology = this.radiology;
        result = (result + (radiology == null ? 0 : radiology.hashCode())) * 31;
        List<LabsItem> physiotherapy = this.physiotherapy;
        result = (result + (physiotherapy == null ? 0 : physiotherapy.hashCode())) * 31;
        String additionalNotes = this.additionalNotes;
        return result + (additionalNotes == null ? 0 : additionalNotes.hashCode());
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("PrescriptionDetailsResponse(medications=");
        builder.append(this.medications);
        builder.append(", patientName=");
        builder.append(this.patientName);
        // The labels in this output are diagnose, medicines and notes, which differ from the field
        // names diagnosis, prescribedMedicines and additionalNotes.
        builder.append(", diagnose=");
        builder.append(this.diagnosis);
        builder.append(", otherMedication=");
        builder.append(this.otherMedication);
        builder.append(", prescriptionSummary=");
        builder.append(this.prescriptionSummary);
        builder.append(", medicines=");
        builder.append(this.prescribedMedicines);
        builder.append(", labTests=");
        builder.append(this.labTests);
        builder.append(", radiology=");
        builder.append(this.radiology);
        builder.append(", physiotherapy=");
        builder.append(this.physiotherapy);
        builder.append(", notes=");
        builder.append(this.additionalNotes);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // If parcel is null, this throws before anything is written.
        Intrinsics.checkNotNullParameter(parcel, "out");
        List<PrescriptionMedicationModel> medications = this.medications;
        // A null list writes only marker 0. A present list writes 1, then its size, then each
        // element in list order, so an empty list becomes 1 followed by 0 and stays distinct from
        // null.
        if (medications == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(medications.size());
            // Each element appends its own fields to this same parcel, and every element must be
            // non-null for the cast-and-call to succeed.
            Iterator medicationIterator = medications.iterator();
            while (medicationIterator.hasNext()) {
                ((PrescriptionMedicationModel) medicationIterator.next()).writeToParcel(parcel, flags);
            }
        }
        parcel.writeString(this.patientName);
        parcel.writeString(this.diagnosis);
        parcel.writeString(this.otherMedication);
        PrescriptionSummaryModel prescriptionSummary = this.prescriptionSummary;
        // The summary uses the same 0/1 marker, and its own fields follow only when it is present.
        if (prescriptionSummary == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            prescriptionSummary.writeToParcel(parcel, flags);
        }
        List<MedicinesModel> prescribedMedicines = this.prescribedMedicines;
        if (prescribedMedicines == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(prescribedMedicines.size());
            Iterator medicineIterator = prescribedMedicines.iterator();
            while (medicineIterator.hasNext()) {
                ((MedicinesModel) medicineIterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<LabsItem> labTests = this.labTests;
        if (labTests == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(labTests.size());
            Iterator labTestIterator = labTests.iterator();
            while (labTestIterator.hasNext()) {
                ((LabsItem) labTestIterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<LabsItem> radiology = this.radiology;
        if (radiology == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(radiology.size());
            Iterator radiologyIterator = radiology.iterator();
            while (radiologyIterator.hasNext()) {
                ((LabsItem) radiologyIterator.next()).writeToParcel(parcel, flags);
            }
        }
        List<LabsItem> physiotherapy = this.physiotherapy;
        if (physiotherapy == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(physiotherapy.size());
            Iterator physiotherapyIterator = physiotherapy.iterator();
            while (physiotherapyIterator.hasNext()) {
                ((LabsItem) physiotherapyIterator.next()).writeToParcel(parcel, flags);
            }
        }
        // This is written last, after every list's contents, so the reader must consume all the
        // lists before reading it.
        parcel.writeString(this.additionalNotes);
    }

    public static final class PrescriptionDetailsResponseCreator implements Parcelable.Creator<PrescriptionDetailsResponse> {
        @Override
        public PrescriptionDetailsResponse createFromParcel(Parcel parcel) {
            ArrayList medications;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // It starts as null and is replaced only when the physiotherapy marker is non-zero.
            ArrayList physiotherapy = null;
            // Marker 0 means the list was null; otherwise the next int is the element count. For
            // example, marker 1 followed by count 2 reads two PrescriptionMedicationModel records,
            // each through its CREATOR from the current parcel position.
            if (parcel.readInt() == 0) {
                medications = null;
            } else {
                int medicationCount = parcel.readInt();
                // The list is preallocated with the read count, and the loop then appends exactly
                // that many elements.
                medications = new ArrayList(medicationCount);
                for (int index = 0; index != medicationCount; index++) {
                    medications.add(PrescriptionMedicationModel.CREATOR.createFromParcel(parcel));
                }
            }
            String patientName = parcel.readString();
            String diagnosis = parcel.readString();
            String otherMedication = parcel.readString();
            // The summary body is read only when the marker is non-zero, so a null summary
            // consumes a single int.
            PrescriptionSummaryModel prescriptionSummary = (PrescriptionSummaryModel) (parcel.readInt() == 0 ? null : PrescriptionSummaryModel.CREATOR.createFromParcel(parcel));
            ArrayList prescribedMedicines;
            ArrayList labTests;
            ArrayList radiology;
            // This block and the two after it repeat the marker, count, elements pattern for
            // prescribed medicines, lab tests and radiology, in writeToParcel order.
            if (parcel.readInt() == 0) {
                prescribedMedicines = null;
            } else {
                int medicineCount = parcel.readInt();
                prescribedMedicines = new ArrayList(medicineCount);
                for (int index = 0; index != medicineCount; index++) {
                    prescribedMedicines.add(MedicinesModel.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                labTests = null;
            } else {
                int labTestCount = parcel.readInt();
                labTests = new ArrayList(labTestCount);
                for (int index = 0; index != labTestCount; index++) {
                    labTests.add(LabsItem.CREATOR.createFromParcel(parcel));
                }
            }
            if (parcel.readInt() == 0) {
                radiology = null;
            } else {
                int radiologyCount = parcel.readInt();
                radiology = new ArrayList(radiologyCount);
                for (int index = 0; index != radiologyCount; index++) {
                    radiology.add(LabsItem.CREATOR.createFromParcel(parcel));
                }
            }
            // This tests for non-zero rather than zero because physiotherapy already defaults to
            // null.
            if (parcel.readInt() != 0) {
                int physiotherapyCount = parcel.readInt();
                physiotherapy = new ArrayList(physiotherapyCount);
                for (int index = 0; index != physiotherapyCount; index++) {
                    physiotherapy.add(LabsItem.CREATOR.createFromParcel(parcel));
                }
            }
            // parcel.readString() runs as the last argument, after every list has been read, which
            // matches additionalNotes being written last.
            return new PrescriptionDetailsResponse(medications, patientName, diagnosis, otherMedication, prescriptionSummary, prescribedMedicines, labTests, radiology, physiotherapy, parcel.readString());
        }

        @Override
        public PrescriptionDetailsResponse[] newArray(int size) {
            // Parcel uses this to allocate arrays of this type, and every slot starts as null.
            return new PrescriptionDetailsResponse[size];
        }
    }
}
