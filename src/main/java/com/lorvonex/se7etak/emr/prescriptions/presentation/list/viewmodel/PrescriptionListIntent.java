/*
 * Defines the actions the prescriptions list sends as Action values: paging, loading details,
 * adding, editing and deleting entries, adding a local Prescription, and the Initialize and Reload
 * signals. Each data-carrying subclass is an immutable final value whose equals and hashCode use
 * only its own fields, so two actions with the same data compare equal. Initialize and Reload
 * carry no data and are meant to be used through their shared INSTANCE.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mvi.Action;

import kotlin.jvm.internal.Intrinsics;

public abstract class PrescriptionListIntent implements Action {
    /**
     * No-argument form; every subclass in this file calls the marker overload instead.
     */
    public PrescriptionListIntent() {
    }

    /**
     * The marker is ignored, and every subclass passes null for it.
     */
    public PrescriptionListIntent(DefaultConstructorMarker marker) {
    }

    /**
     * Requests one page of prescriptions; pageNumber is the only data, so two requests for the
     * same page are equal values.
     */
    public static final class GetPrescriptions extends PrescriptionListIntent {
        /**
         * Stored as given with no range check, so zero or negative values are accepted.
         */
        public final int pageNumber;

        public GetPrescriptions(int pageNumber) {
            super((DefaultConstructorMarker)null);
            this.pageNumber = pageNumber;
        }

        @Override
        public String toString() {
            // Page 3 renders as GetPrescriptions(pageNumber=3).
            return new StringBuilder("GetPrescriptions(pageNumber=").append(this.pageNumber).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Integer.hashCode returns the value itself, so pageNumber 3 hashes to 3.
            return Integer.hashCode(this.pageNumber);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.GetPrescriptions) {
                    PrescriptionListIntent.GetPrescriptions that = (PrescriptionListIntent.GetPrescriptions)other;
                    if (this.pageNumber == that.pageNumber) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Identifies the prescription by an int, while GetPersonalPrescriptionDetails takes a String
     * id; the two classes never compare equal.
     */
    public static final class GetPrescriptionDetails extends PrescriptionListIntent {
        public final int prescriptionId;

        public GetPrescriptionDetails(int prescriptionId) {
            super((DefaultConstructorMarker)null);
            this.prescriptionId = prescriptionId;
        }

        @Override
        public String toString() {
            return new StringBuilder("GetPrescriptionDetails(prescriptionId=").append(this.prescriptionId).append(')').toString();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.prescriptionId);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.GetPrescriptionDetails) {
                    PrescriptionListIntent.GetPrescriptionDetails that = (PrescriptionListIntent.GetPrescriptionDetails)other;
                    if (this.prescriptionId == that.prescriptionId) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class GetPersonalPrescriptionDetails extends PrescriptionListIntent {
        public final String prescriptionId;

        public GetPersonalPrescriptionDetails(String prescriptionId) {
            super((DefaultConstructorMarker)null);
            // A null prescriptionId throws here, which lets hashCode call
            // prescriptionId.hashCode() without a check.
            Intrinsics.checkNotNullParameter(prescriptionId, "prescriptionId");
            this.prescriptionId = prescriptionId;
        }

        @Override
        public String toString() {
            return new StringBuilder("GetPersonalPrescriptionDetails(prescriptionId=").append(this.prescriptionId).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.prescriptionId.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.GetPersonalPrescriptionDetails) {
                    PrescriptionListIntent.GetPersonalPrescriptionDetails that = (PrescriptionListIntent.GetPersonalPrescriptionDetails)other;
                    if (Intrinsics.areEqual(this.prescriptionId, that.prescriptionId)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries the new values for an existing entry: id is required, medicineName and medicineNotes
     * may be null, and isChronic is a plain boolean.
     */
    public static final class EditPrescription extends PrescriptionListIntent {
        public final String id;
        public final String medicineName;
        public final String medicineNotes;
        public final boolean isChronic;

        public EditPrescription(String id, String medicineName, String medicineNotes, boolean isChronic) {
            super((DefaultConstructorMarker)null);
            Intrinsics.checkNotNullParameter(id, "id");
            this.id = id;
            // Name and notes are stored as given, null included, and toString prints a null as the
            // text null.
            this.medicineName = medicineName;
            this.medicineNotes = medicineNotes;
            this.isChronic = isChronic;
        }

        @Override
        public String toString() {
            return new StringBuilder("EditPrescription(id=")
                    .append(this.id).append(", medicineName=").append(this.medicineName).append(", medicineNotes=").append(this.medicineNotes)
                    .append(", isChronic=").append(this.isChronic).append(')').toString();
        }

        @Override
        public int hashCode() {
            // Base-31 polynomial with null counted as 0; for example, an id of hash h with null
            // name and notes and isChronic true gives h*31 then h*961 then h*29791, plus 1.
            int result = this.id.hashCode() * 31;
            int withName = ((this.medicineName == null ? 0 : this.medicineName.hashCode()) + result) * 31;
            int withNotes = ((this.medicineNotes == null ? 0 : this.medicineNotes.hashCode()) + withName) * 31;
            int chronic = this.isChronic ? 1 : 0;
            // chronic is already 0 or 1, so this adds 1 for true and 0 for false.
            return withNotes + (chronic != 0 ? 1 : chronic);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.EditPrescription) {
                    PrescriptionListIntent.EditPrescription that = (PrescriptionListIntent.EditPrescription)other;
                    // isChronic is primitive and compares with ==; the three strings compare
                    // null-safely.
                    if (Intrinsics.areEqual(this.id, that.id) && Intrinsics.areEqual(this.medicineName, that.medicineName) && Intrinsics.areEqual(this.medicineNotes, that.medicineNotes) && this.isChronic == that.isChronic) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries the values for a new entry, so unlike EditPrescription it has no id.
     */
    public static final class AddPrescription extends PrescriptionListIntent {
        public final String medicineName;
        public final String medicineNotes;
        public final boolean isChronic;

        public AddPrescription(String medicineName, String medicineNotes, boolean isChronic) {
            super((DefaultConstructorMarker)null);
            this.medicineName = medicineName;
            this.medicineNotes = medicineNotes;
            this.isChronic = isChronic;
        }

        @Override
        public String toString() {
            return new StringBuilder("AddPrescription(medicineName=")
                    .append(this.medicineName).append(", medicineNotes=").append(this.medicineNotes).append(", isChronic=").append(this.isChronic).append(')').toString();
        }

        @Override
        public int hashCode() {
            // medicineName is dereferenced directly, so hashing needs it non-null even though the
            // constructor stores null; a null medicineNotes counts as 0.
            int result = this.medicineName.hashCode() * 31;
            int withNotes = ((this.medicineNotes == null ? 0 : this.medicineNotes.hashCode()) + result) * 31;
            int chronic = this.isChronic ? 1 : 0;
            return withNotes + (chronic != 0 ? 1 : chronic);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.AddPrescription) {
                    PrescriptionListIntent.AddPrescription that = (PrescriptionListIntent.AddPrescription)other;
                    if (Intrinsics.areEqual(this.medicineName, that.medicineName) && Intrinsics.areEqual(this.medicineNotes, that.medicineNotes) && this.isChronic == that.isChronic) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Carries only the int indexOfIdemToDelete, and equality and hash depend on that value alone.
     */
    public static final class DeletePrescription extends PrescriptionListIntent {
        public final int indexOfIdemToDelete;

        public DeletePrescription(int indexOfIdemToDelete) {
            super((DefaultConstructorMarker)null);
            this.indexOfIdemToDelete = indexOfIdemToDelete;
        }

        @Override
        public String toString() {
            return new StringBuilder("DeletePrescription(indexOfIdemToDelete=").append(this.indexOfIdemToDelete).append(')').toString();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.indexOfIdemToDelete);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.DeletePrescription) {
                    PrescriptionListIntent.DeletePrescription that = (PrescriptionListIntent.DeletePrescription)other;
                    if (this.indexOfIdemToDelete == that.indexOfIdemToDelete) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Holds the same single int as DeletePrescription but is a separate final class, so the two
     * never compare equal even with the same indexOfIdemToDelete, and handlers can tell them apart
     * by type.
     */
    public static final class DeletePrescriptionAndNavigateUp extends PrescriptionListIntent {
        public final int indexOfIdemToDelete;

        public DeletePrescriptionAndNavigateUp(int indexOfIdemToDelete) {
            super((DefaultConstructorMarker)null);
            this.indexOfIdemToDelete = indexOfIdemToDelete;
        }

        @Override
        public String toString() {
            return new StringBuilder("DeletePrescriptionAndNavigateUp(indexOfIdemToDelete=").append(this.indexOfIdemToDelete).append(')').toString();
        }

        @Override
        public int hashCode() {
            return Integer.hashCode(this.indexOfIdemToDelete);
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.DeletePrescriptionAndNavigateUp) {
                    PrescriptionListIntent.DeletePrescriptionAndNavigateUp that = (PrescriptionListIntent.DeletePrescriptionAndNavigateUp)other;
                    if (this.indexOfIdemToDelete == that.indexOfIdemToDelete) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Wraps a whole Prescription; equals is null-safe through Intrinsics.areEqual, but hashCode
     * calls prescription.hashCode() directly, so hashing needs a non-null prescription.
     */
    public static final class AddLocalPrescription extends PrescriptionListIntent {
        public final Prescription prescription;

        public AddLocalPrescription(Prescription prescription) {
            super((DefaultConstructorMarker)null);
            this.prescription = prescription;
        }

        @Override
        public String toString() {
            return new StringBuilder("AddLocalPrescription(prescription=").append(this.prescription).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.prescription.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListIntent.AddLocalPrescription) {
                    PrescriptionListIntent.AddLocalPrescription that = (PrescriptionListIntent.AddLocalPrescription)other;
                    if (Intrinsics.areEqual(this.prescription, that.prescription)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class Initialize extends PrescriptionListIntent {
        /**
         * Initialize has no equals or hashCode of its own, so it compares by identity; use
         * INSTANCE, because a separately constructed Initialize does not equal it.
         */
        public static final PrescriptionListIntent.Initialize INSTANCE = new PrescriptionListIntent.Initialize();

        public Initialize() {
            super((DefaultConstructorMarker)null);
        }
    }

    public static final class Reload extends PrescriptionListIntent {
        /**
         * Like Initialize, compares by identity, so only INSTANCE equals INSTANCE.
         */
        public static final PrescriptionListIntent.Reload INSTANCE = new PrescriptionListIntent.Reload();

        public Reload() {
            super((DefaultConstructorMarker)null);
        }
    }
}
