/*
 * Navigation directions for the action from the choose-test-lab screen to the LCA requests screen.
 * The action carries one int argument, requestTypeId.
 */
package app.labrequest.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ChooseTestLabToLcaRequestsDirections implements NavDirections {
    public final int requestTypeId;

    /**
     * The no-argument form sends requestTypeId 0.
     */
    public ChooseTestLabToLcaRequestsDirections() {
        requestTypeId = 0;
    }

    public ChooseTestLabToLcaRequestsDirections(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_chooseTestLabFragment_to_lcaRequestsFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // A new Bundle is built on every call, keyed "requestTypeId", and the destination must
        // read the value under that same key.
        bundle.putInt("requestTypeId", requestTypeId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Equality and hash depend only on requestTypeId, so two instances built with 3 are equal
        // and both hash to 3.
        return Integer.hashCode(requestTypeId);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChooseTestLabToLcaRequestsDirections)) {
            return false;
        }
        ChooseTestLabToLcaRequestsDirections that = (ChooseTestLabToLcaRequestsDirections) object;
        return requestTypeId == that.requestTypeId;
    }

    @Override
    public String toString() {
        return "ActionChooseTestLabFragmentToLcaRequestsFragment(requestTypeId=" + requestTypeId + ')';
    }
}
