/*
 * Navigation arguments for the doctor filter screen, made of one optional FiltrationModel stored
 * under the key "filter". fromBundle rebuilds the arguments from a Bundle and leaves the filter
 * null when the key is absent. equals, hashCode and toString each look only at that one field.
 */
package app.doctorfilter;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.lorvonex.se7etak.booking.domain.model.FiltrationModel;

import java.io.Serializable;

import auth.navigation.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorFilterFragmentArgs implements NavArgs {
    public final FiltrationModel filter;

    public DoctorFilterFragmentArgs() {
        this.filter = null;
    }

    public DoctorFilterFragmentArgs(FiltrationModel filtrationModel) {
        this.filter = filtrationModel;
    }

    public static final DoctorFilterFragmentArgs fromBundle(Bundle bundle) {
        FiltrationModel filtrationModel;
        // A missing key is not an error here; it simply yields a null filter.
        if (!BundleUtils.hasKey(bundle, "bundle", DoctorFilterFragmentArgs.class, "filter")) {
            filtrationModel = null;
        } else if (!Parcelable.class.isAssignableFrom(FiltrationModel.class) && !Serializable.class.isAssignableFrom(FiltrationModel.class)) {
            throw new UnsupportedOperationException(FiltrationModel.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // bundle.get returns whatever is stored under the key, so the cast throws
            // ClassCastException if another type was put there.
            filtrationModel = (FiltrationModel) bundle.get("filter");
        }
        return new DoctorFilterFragmentArgs(filtrationModel);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorFilterFragmentArgs)) {
            return false;
        }
        return Intrinsics.areEqual(this.filter, ((DoctorFilterFragmentArgs) obj).filter);
    }

    @Override
    public int hashCode() {
        FiltrationModel filtrationModel = this.filter;
        if (filtrationModel == null) {
            // A null filter hashes to 0, which agrees with equals treating two null filters as
            // equal.
            return 0;
        }
        return filtrationModel.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DoctorFilterFragmentArgs(filter=");
        sb.append(this.filter);
        sb.append(')');
        return sb.toString();
    }
}
