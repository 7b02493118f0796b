/*
 * Carries the navigation arguments of the add/edit vital screen: a required action string and an
 * optional Vital. fromBundle rebuilds them from a Bundle and rejects a missing or null action.
 * equals, hashCode and toString treat both fields as a value.
 */
package app.emr.presentation;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

import java.io.Serializable;

import auth.navigation.BundleUtils;
import kotlin.jvm.internal.Intrinsics;

public final class AddEditVitalFragmentArgs implements NavArgs {
    public final String action;
    public final Vital vital;

    public AddEditVitalFragmentArgs(String action, Vital vital) {
        this.action = action;
        this.vital = vital;
    }

    public static final AddEditVitalFragmentArgs fromBundle(Bundle bundle) {
        // BundleUtils.hasKey decides whether the action key is present. If it is absent, the
        // "missing" IllegalArgumentException at the end is thrown.
        if (BundleUtils.hasKey(bundle, "bundle", AddEditVitalFragmentArgs.class, "action")) {
            String action = bundle.getString("action");
            if (action != null) {
                Vital vital = null;
                // When the "vital" key is absent, vital stays null and only the action is
                // required.
                if (bundle.containsKey("vital")) {
                    // The type check runs before the cast. If Vital is neither Parcelable nor
                    // Serializable, any bundle carrying the key fails with
                    // UnsupportedOperationException.
                    if (Parcelable.class.isAssignableFrom(Vital.class) || Serializable.class.isAssignableFrom(Vital.class)) {
                        vital = (Vital) bundle.get("vital");
                    } else {
                        throw new UnsupportedOperationException(Vital.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
                    }
                }
                return new AddEditVitalFragmentArgs(action, vital);
            }
            throw new IllegalArgumentException("Argument \"action\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Required argument \"action\" is missing and does not have an android:defaultValue");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AddEditVitalFragmentArgs)) {
            return false;
        }
        AddEditVitalFragmentArgs addEditVitalFragmentArgs = (AddEditVitalFragmentArgs) obj;
        if (!Intrinsics.areEqual(this.action, addEditVitalFragmentArgs.action)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vital, addEditVitalFragmentArgs.vital)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // action is dereferenced directly, so it must be non-null, which fromBundle guarantees. A
        // null vital adds 0, giving action.hashCode() * 31.
        int hashCode = this.action.hashCode() * 31;
        Vital vital = this.vital;
        return hashCode + (vital == null ? 0 : vital.hashCode());
    }

    @Override
    public String toString() {
        return "AddEditVitalFragmentArgs(action=" + this.action + ", vital=" + this.vital + ')';
    }
}
