/*
 * Typed holder for one required Vital argument. fromBundle reads it from a navigation Bundle under
 * the key "vitalModel". It rejects a missing key, a null value, or a Vital type that is neither
 * Parcelable nor Serializable. equals and hashCode delegate to the Vital, so two instances that
 * wrap equal vitals match.
 */
package quadevel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;


import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

public final class QuadeVelFragmentArgs implements NavArgs {
    public final Vital vitalModel;

    public QuadeVelFragmentArgs(Vital vitalModel) {
        this.vitalModel = vitalModel;
    }

    public static final QuadeVelFragmentArgs fromBundle(Bundle bundle) {
        // The class loader must be set before bundle.get so the stored Vital can be unmarshalled.
        bundle.setClassLoader(QuadeVelFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("vitalModel")) {
            if (Parcelable.class.isAssignableFrom(Vital.class) || Serializable.class.isAssignableFrom(Vital.class)) {
                Vital vital = (Vital) bundle.get("vitalModel");
                if (vital != null) {
                    return new QuadeVelFragmentArgs(vital);
                }
                throw new IllegalArgumentException("Argument \"vitalModel\" is marked as non-null but was passed a null value.");
            }
            throw new UnsupportedOperationException(Vital.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        }
        throw new IllegalArgumentException("Required argument \"vitalModel\" is missing and does not have an android:defaultValue");
    }

    public String toString() {
        return "QuadeVelFragmentArgs(vitalModel=" + this.vitalModel + ')';
    }

    public int hashCode() {
        // Relies on vitalModel being non-null; fromBundle ensures this, but the public constructor
        // does not check it.
        return this.vitalModel.hashCode();
    }

    public boolean equals(Object obj) {
        // Returns true at once for the same instance; otherwise only another instance holding an
        // equal vital matches.
        if (this != obj) {
            if (obj instanceof QuadeVelFragmentArgs) {
                return Intrinsics.areEqual(this.vitalModel, ((QuadeVelFragmentArgs) obj).vitalModel);
            }
            return false;
        }
        return true;
    }
}
