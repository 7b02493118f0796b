/*
 * Reads the required doctor argument of the doctor detail screen from a navigation Bundle and
 * wraps it, throwing when the argument is missing or null. equals, hashCode and toString all
 * delegate to that single DoctorModel.
 */
package app.doctordetail;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.call.model.DoctorModel;

import java.io.Serializable;

import auth.navigation.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorDetailArgs implements NavArgs {
    public final DoctorModel doctor;

    public static final DoctorDetailArgs fromBundle(Bundle bundle) {
        if (BundleUtils.hasKey(bundle, "bundle", DoctorDetailArgs.class, "doctor")) {
            // Checks at runtime that the argument type can be stored in a Bundle, and throws
            // UnsupportedOperationException if it cannot.
            if (!Parcelable.class.isAssignableFrom(DoctorModel.class) && !Serializable.class.isAssignableFrom(DoctorModel.class)) {
                throw new UnsupportedOperationException(DoctorModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            DoctorModel doctorModel = (DoctorModel) bundle.get("doctor");
            // A key that is present but holds null is rejected separately from a missing key, and
            // each case has its own IllegalArgumentException message.
            if (doctorModel != null) {
                return new DoctorDetailArgs(doctorModel);
            }
            throw new IllegalArgumentException("Argument \"doctor\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"doctor\" is missing and does not have an android:defaultValue");
    }

    public DoctorDetailArgs(DoctorModel doctorModel) {
        this.doctor = doctorModel;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorDetailArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.doctor, ((DoctorDetailArgs) obj).doctor);
    }

    public int hashCode() {
        return this.doctor.hashCode();
    }

    public String toString() {
        return "DoctorDetailFragmentArgs(doctor=" + this.doctor + ')';
    }
}
