/*
 * Describes one navigation action, R.id.action_lcaServiceFragment_to_subscriptionRenewalFragment,
 * carrying an optional date string. NavController reads getActionId and getArguments from it,
 * while equals, hashCode and toString depend on date alone.
 */
package app.flow;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRenewalDirections implements NavDirections {
    public final String date;

    /**
     * With no argument date is null. getArguments still writes the key, so the destination gets a
     * "date" entry holding null, not a missing key.
     */
    public SubscriptionRenewalDirections() {
        this.date = null;
    }

    public SubscriptionRenewalDirections(String date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) return true;
        if (!(object instanceof SubscriptionRenewalDirections)) return false;
        SubscriptionRenewalDirections that = (SubscriptionRenewalDirections) object;
        return Intrinsics.areEqual(date, that.date);
    }

    @Override
    public int getActionId() {
        return R.id.action_lcaServiceFragment_to_subscriptionRenewalFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putString("date", date);
        return result;
    }

    @Override
    public int hashCode() {
        // Consistent with equals: instances with the same date, or both null, hash alike.
        return date != null ? date.hashCode() : 0;
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionLcaServiceFragmentToSubscriptionRenewalFragment(date=").append(date).append(')').toString();
    }
}
