/*
 * Describes the navigation action from the TorvaDex screen to the provider details screen,
 * carrying a provider id and a branch id. Both ints go into the argument bundle under their field
 * names, and equals, hashCode and toString cover both. There is no no-argument constructor, so
 * callers must supply both ids.
 */
package app.providers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class TorvaDexToProviderDetailsDirections implements NavDirections {
    public final int providerId;
    public final int branchId;

    public TorvaDexToProviderDetailsDirections(int providerId, int branchId) {
        this.providerId = providerId;
        this.branchId = branchId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TorvaDexToProviderDetailsDirections)) {
            return false;
        }
        TorvaDexToProviderDetailsDirections other = (TorvaDexToProviderDetailsDirections) o;
        if (this.providerId != other.providerId) {
            return false;
        }
        // Two actions are equal only when both the provider and the branch ids match.
        return this.branchId == other.branchId;
    }

    @Override
    public int getActionId() {
        return R.id.action_torvaDexFragment_to_providerTpaDetailsFragment2;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("providerId", this.providerId);
        bundle.putInt("branchId", this.branchId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Example: providerId 2 and branchId 5 give 2*31+5 = 67; large ids simply wrap around on
        // overflow, which still yields a valid hash.
        return (this.providerId * 31) + this.branchId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionTorvaDexFragmentToProviderTpaDetailsFragment2(providerId=");
        builder.append(this.providerId);
        builder.append(", branchId=");
        builder.append(this.branchId);
        builder.append(')');
        return builder.toString();
    }
}
