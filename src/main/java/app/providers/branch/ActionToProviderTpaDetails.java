/*
 * Navigation action that carries a provider id and a branch id to the provider TPA details
 * destination. getActionId names the action resource, and getArguments packs both ints into a
 * Bundle under the keys "providerId" and "branchId", which the receiving side must read with the
 * same keys. Equality and hashing use both ids, so two actions with the same pair compare equal.
 */
package app.providers.branch;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionToProviderTpaDetails implements NavDirections {
    public final int branchId;

    public final int providerId;

    /**
     * Parameters come as providerId then branchId, the reverse of the field declaration order, so
     * callers must pass them in that order.
     */
    public ActionToProviderTpaDetails(int providerId, int branchId) {
        this.providerId = providerId;
        this.branchId = branchId;
    }

    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putInt("providerId", this.providerId);
        result.putInt("branchId", this.branchId);
        return result;
    }

    public int getActionId() {
        return R.id.action_providerBranchFragment_to_providerTpaDetailsFragment2;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.providerId);
        // Combines the ids as 31 * providerId + branchId, since Integer.hashCode returns the value
        // itself; e.g. providerId 2 and branchId 5 give 67.
        return (result * 31)
                + Integer.hashCode(this.branchId);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();

        sb.append("ActionProviderBranchFragmentToProviderTpaDetailsFragment2(providerId=");
        sb.append(this.providerId);
        sb.append(", branchId=");
        sb.append(this.branchId);
        sb.append(')');
        return sb.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionToProviderTpaDetails)) {
            return false;
        }
        return this.providerId == ((ActionToProviderTpaDetails) other).providerId && this.branchId == ((ActionToProviderTpaDetails) other).branchId ;
    }
}
