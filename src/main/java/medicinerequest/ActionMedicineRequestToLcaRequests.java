/*
 * Navigation direction that carries one integer, requestTypeId, to the destination reached by a
 * fixed action id. Equality, hashing and the string form depend only on that integer, so two
 * directions with the same id are interchangeable as keys.
 */
package medicinerequest;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionMedicineRequestToLcaRequests implements NavDirections {
    public final int requestTypeId;

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("ActionMedicineRequestFragmentToLcaRequestsFragment(requestTypeId=");
        builder.append(requestTypeId);
        builder.append(')');
        return builder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same single field equals compares, keeping the two consistent.
        return Integer.hashCode(requestTypeId);
    }

    @Override
    public boolean equals(Object item) {
        if (this == item) {
            return true;
        } else if (!(item instanceof ActionMedicineRequestToLcaRequests)) {
            return false;
        } else {
            ActionMedicineRequestToLcaRequests other = (ActionMedicineRequestToLcaRequests) item;
            return this.requestTypeId == other.requestTypeId;
        }
    }

    public ActionMedicineRequestToLcaRequests(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    /**
     * The no-argument form sends 0 as requestTypeId.
     */
    public ActionMedicineRequestToLcaRequests() {
        this.requestTypeId = 0;
    }

    @Override
    public int getActionId() {
        return R.id.action_medicineRequestFragment_to_lcaRequestsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // A fresh Bundle is built on each call; the key must match the argument name the
        // destination reads, or it will not find the value.
        result.putInt("requestTypeId", this.requestTypeId);
        return result;
    }
}
