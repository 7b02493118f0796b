/*
 * Navigation action from the hospital-request screen to the Lca requests screen. It carries one
 * int argument, requestTypeId, which defaults to 0. Each call to getArguments packs the id under
 * the key "requestTypeId" in a new Bundle. equals and hashCode depend only on that id.
 */
package hospitalrequest;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class LcaRequestsNavAction implements NavDirections {
    public final int requestTypeId;

    public LcaRequestsNavAction(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    public LcaRequestsNavAction() {
        this(0);
    }

    @Override
    public int getActionId() {
        return R.id.action_hospitalRequestFragment_to_lcaRequestsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putInt("requestTypeId", this.requestTypeId);
        return arguments;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        LcaRequestsNavAction that = (LcaRequestsNavAction) object;
        return requestTypeId == that.requestTypeId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so an id of 5 hashes to 5.
        return Integer.hashCode(requestTypeId);
    }

    @Override
    public String toString() {
        return "ActionHospitalRequestFragmentToLcaRequestsFragment(requestTypeId=" + this.requestTypeId + ")";
    }
}
