/*
 * Describes one navigation action, from the choose-radiology-center screen to the lcaRequests
 * screen, carrying a single int argument. getArguments packs requestTypeId into a new Bundle under
 * the key "requestTypeId", and equals and hashCode depend on that int alone.
 */
package app.splash.util;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ChooseRadiologyCenterDirections implements NavDirections {
    public final int requestTypeId;

    /**
     * The no-argument form sends requestTypeId 0.
     */
    public ChooseRadiologyCenterDirections() {
        this.requestTypeId = 0;
    }

    public ChooseRadiologyCenterDirections(int id) {
        this.requestTypeId = id;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_chooseRadiologyCenterFragment_to_lcaRequestsFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("requestTypeId", this.requestTypeId);
        return bundle;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof ChooseRadiologyCenterDirections)) {
            return false;
        }
        ChooseRadiologyCenterDirections other = (ChooseRadiologyCenterDirections) object;
        return this.requestTypeId == other.requestTypeId;
    }

    /**
     * The id itself is the hash: directions built with 7 hash to 7 and equal any other directions
     * built with 7.
     */
    public int hashCode() {
        return this.requestTypeId;
    }

    public String toString() {
        return "ActionChooseRadiologyCenterFragmentToLcaRequestsFragment(requestTypeId=" + this.requestTypeId + ')';
    }
}
