/*
 * Builds the navigation action from TorvaDex to the provider details screen, passing a provider id
 * and a branch id. Both ids are required, since the class has no no-argument constructor.
 * getArguments stores them as ints, and equals and hashCode compare both ids.
 */
package app.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionTorvaDexToProviderTpaDetailsDirections implements NavDirections {

    public final int providerId;

    public final int branchId;

    public ActionTorvaDexToProviderTpaDetailsDirections(int providerId, int branchId) {
        this.providerId = providerId;
        this.branchId = branchId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ActionTorvaDexToProviderTpaDetailsDirections)) return false;
        ActionTorvaDexToProviderTpaDetailsDirections that = (ActionTorvaDexToProviderTpaDetailsDirections) o;

        if (providerId != that.providerId) return false;
        return branchId == that.branchId;
    }

    @Override
    public int hashCode() {
        // Example: providerId 3 and branchId 5 give 31 * 3 + 5 = 98.
        int result = providerId;
        result = 31 * result + branchId;
        return result;
    }

    @Override
    public String toString() {
        return "ActionTorvaDexFragmentToProviderTpaDetailsFragment2(" +
                "providerId=" + providerId +
                ", branchId=" + branchId +
                ')';
    }

    @Override
    public int getActionId() {
        // The action id carries a 2 suffix that the toString text repeats; it must match the graph
        // entry exactly.
        return R.id.action_torvaDexFragment_to_providerTpaDetailsFragment2;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // Both values go in as ints, so the destination must declare these arguments as integers.
        result.putInt("providerId", this.providerId);
        result.putInt("branchId", this.branchId);
        return result;
    }
}
