/*
 * Typed navigation arguments for the edit-medical-test screen: the MedicalTest being edited and
 * its position. fromBundle checks the incoming Bundle in a fixed order, medical_test first and
 * then the position key, and throws on the first problem. equals, hashCode and toString cover both
 * fields.
 */
package app.ui.medicaltest;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

import com.lorvonex.se7etak.emr.medical_tests.domain.model.MedicalTest;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class EditMedicalTestFragmentArgs implements NavArgs {

    public final MedicalTest medicalTest;
    public final int position;

    public EditMedicalTestFragmentArgs(MedicalTest medicalTest, int position) {
        this.medicalTest = medicalTest;
        this.position = position;
    }

    public static final EditMedicalTestFragmentArgs fromBundle(Bundle bundle) {
        MedicalTest medicalTest;
        // When BundleUtils.hasKey reports no medical_test entry, the method ends in an
        // IllegalArgumentException.
        if (BundleUtils.hasKey(bundle, "bundle", EditMedicalTestFragmentArgs.class, "medical_test")) {
            // This check is on the class, not the value, so it passes or fails the same way for
            // every bundle.
            if (Parcelable.class.isAssignableFrom(MedicalTest.class) || Serializable.class.isAssignableFrom(MedicalTest.class)) {
                medicalTest = (MedicalTest) bundle.get("medical_test");
            } else {
                throw new UnsupportedOperationException(MedicalTest.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            if (medicalTest == null) {
                throw new IllegalArgumentException("Argument \"medical_test\" is marked as non-null but was passed a null value.");
            } else if (!bundle.containsKey("postion")) {
                throw new IllegalArgumentException("Required argument \"postion\" is missing and does not have an android:defaultValue");
            } else {
                return new EditMedicalTestFragmentArgs(medicalTest, bundle.getInt("postion"));
            }
        } else {
            throw new IllegalArgumentException("Required argument \"medical_test\" is missing and does not have an android:defaultValue");
        }
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EditMedicalTestFragmentArgs)) {
            return false;
        }
        EditMedicalTestFragmentArgs editMedicalTestFragmentArgs = (EditMedicalTestFragmentArgs) other;
        if (!Intrinsics.areEqual(this.medicalTest, editMedicalTestFragmentArgs.medicalTest)) {
            return false;
        }
        return this.position == editMedicalTestFragmentArgs.position;
    }

    public int hashCode() {
        // medicalTest must be non-null, which fromBundle ensures. For a test hashing to 7 at
        // position 2, the result is 7 * 31 + 2 = 219.
        return (this.medicalTest.hashCode() * 31) + Integer.hashCode(this.position);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("EditMedicalTestFragmentArgs(medicalTest=");
        builder.append(this.medicalTest);
        builder.append(", postion=");
        return builder.append(this.position).append(')').toString();
    }
}
