/*
 * Navigation directions for the action_prilaNiaPaymentFragment_to_lcaRequestsFragment action,
 * carrying one int argument, requestTypeId, which is 0 with the no-argument constructor. Equality
 * and hash code depend only on that id, so two actions with the same id are interchangeable.
 */
package app.splash.util;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class RadiologyPaymentToLcaAction implements NavDirections {
    public final int requestTypeId;

    public RadiologyPaymentToLcaAction() {
        this(0);
    }

    public RadiologyPaymentToLcaAction(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (!(obj instanceof RadiologyPaymentToLcaAction))
            return false;
        RadiologyPaymentToLcaAction other = (RadiologyPaymentToLcaAction) obj;
        return requestTypeId == other.requestTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_prilaNiaPaymentFragment_to_lcaRequestsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // The key must match the argument name the destination reads. A new Bundle is built on
        // each call.
        result.putInt("requestTypeId", requestTypeId);
        return result;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(requestTypeId);
    }

    @Override
    public String toString() {
        return "ActionPrilaNiaPaymentFragmentToLcaRequestsFragment(requestTypeId=" +
                requestTypeId + ')';
    }

}
