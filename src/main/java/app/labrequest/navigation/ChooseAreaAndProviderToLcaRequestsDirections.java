/*
 * Describes the navigation action from the area-and-provider chooser to the requests screen,
 * carrying one integer argument. The navigation component takes the graph action from getActionId
 * and the destination's arguments from getArguments. equals, hashCode and toString depend only on
 * requestTypeId.
 */
package app.labrequest.navigation;

import android.annotation.SuppressLint;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ChooseAreaAndProviderToLcaRequestsDirections implements NavDirections {
    /**
     * The only argument; the no-argument constructor sets it to 0.
     */
    public final int requestTypeId;

    public ChooseAreaAndProviderToLcaRequestsDirections() {
        requestTypeId = 0;
    }

    public ChooseAreaAndProviderToLcaRequestsDirections(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_chooseAreaAndProviderFragment_to_lcaRequestsFragment;
    }

    @NonNull
    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        // The key must match the argument name the destination reads, and a new Bundle is built on
        // each call.
        __result.putInt("requestTypeId", this.requestTypeId);
        return __result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChooseAreaAndProviderToLcaRequestsDirections that = (ChooseAreaAndProviderToLcaRequestsDirections) o;
        // Two instances are equal exactly when their ids match, for example both 3, which keeps
        // equals consistent with hashCode below.
        return requestTypeId == that.requestTypeId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.requestTypeId);
    }

    @SuppressLint("DefaultLocale")
    @NonNull
    @Override
    public String toString() {
        return String.format("ActionChooseAreaAndProviderFragmentToLcaRequestsFragment(requestTypeId=%s)", requestTypeId);
    }
}
