/*
 * Navigation directions from the radiology prescription destination to the LCA requests
 * destination, with requestTypeId as the only argument, defaulting to 0. Equality and the hash
 * code depend on requestTypeId alone, so directions built with the same id compare equal.
 */
package app.splash.util;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class RadiologyPrescriptionDirections implements NavDirections {
    public final int requestTypeId;

    public RadiologyPrescriptionDirections() {
        this.requestTypeId = 0;
    }

    public RadiologyPrescriptionDirections(int requestTypeId) {

        this.requestTypeId = requestTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_radiologyPrescriptionFragment_to_lcaRequestsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle __outExtras = new Bundle();
        // Each call builds a new Bundle, so a caller can change the returned bundle without
        // affecting these directions.
        __outExtras.putInt("requestTypeId", this.requestTypeId);
        return __outExtras;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RadiologyPrescriptionDirections)) {
            return false;
        }
        RadiologyPrescriptionDirections that = (RadiologyPrescriptionDirections) object;
        return this.requestTypeId == that.requestTypeId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, for example 5 for id 5.
        return Integer.hashCode(this.requestTypeId);
    }

    @Override
    public String toString() {
        return "ActionRadiologyPrescriptionFragmentToLcaRequestsFragment(requestTypeId=" + this.requestTypeId + ')';
    }
}
