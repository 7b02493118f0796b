/*
 * Navigation arguments for editing a prescription: a required prescription and a required index,
 * compared by value. fromBundle rebuilds them from a Bundle and throws when either key is absent,
 * since neither has a default.
 */
package app.prescriptions;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import auth.navigation.BundleUtils;

public final class EditEmrPrescriptionFragmentArgs implements NavArgs {
    public final Prescription prescription;
    public final int indexOfIdemToDelete;

    public EditEmrPrescriptionFragmentArgs(Prescription prescription, int indexOfIdemToDelete) {
        this.prescription = prescription;
        this.indexOfIdemToDelete = indexOfIdemToDelete;
    }

    public static final EditEmrPrescriptionFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleUtils.hasKey(bundle, "bundle", EditEmrPrescriptionFragmentArgs.class, "prescription")) {
            throw new IllegalArgumentException("Required argument \"prescription\" is missing and does not have an android:defaultValue");
        }
        // Checks the Prescription type itself rather than the bundle contents, so it fails before
        // anything is read.
        if (!Parcelable.class.isAssignableFrom(Prescription.class)
                && !Serializable.class.isAssignableFrom(Prescription.class)) {
            throw new UnsupportedOperationException(Prescription.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        Prescription prescription = (Prescription) bundle.get("prescription");
        // A key that is present with a null value is rejected as well, so fromBundle never returns
        // a null prescription; hashCode relies on this.
        if (prescription == null) {
            throw new IllegalArgumentException("Argument \"prescription\" is marked as non-null but was passed a null value.");
        }
        if (!bundle.containsKey("indexOfIdemToDelete")) {
            throw new IllegalArgumentException("Required argument \"indexOfIdemToDelete\" is missing and does not have an android:defaultValue");
        }
        // Read only after containsKey succeeds, because getInt would silently return 0 for a
        // missing key.
        int indexOfIdemToDelete = bundle.getInt("indexOfIdemToDelete");
        EditEmrPrescriptionFragmentArgs __result = new EditEmrPrescriptionFragmentArgs(prescription, indexOfIdemToDelete);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EditEmrPrescriptionFragmentArgs)) {
            return false;
        }
        EditEmrPrescriptionFragmentArgs other = (EditEmrPrescriptionFragmentArgs) o;
        // Intrinsics.areEqual is null-safe and otherwise uses the prescription's own equals.
        if (!Intrinsics.areEqual(prescription, other.prescription)) {
            return false;
        }
        return indexOfIdemToDelete == other.indexOfIdemToDelete;
    }

    @Override
    public int hashCode() {
        // Computes 31 times the prescription hash plus the index. A prescription hash of 10 and an
        // index of 2 give 312.
        int result = prescription.hashCode() * 31;
        return Integer.hashCode(indexOfIdemToDelete) + result;
    }

    @Override
    public String toString() {
        return new StringBuilder("EditEmrPrescriptionFragmentArgs(prescription=")
                .append(prescription).append(", indexOfIdemToDelete=").append(indexOfIdemToDelete).append(')').toString();
    }

}
