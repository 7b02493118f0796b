/*
 * Navigation action from the digital medical card screen to subscription renewal, carrying one
 * optional date string. getActionId returns the action's graph id, and getArguments packs the date
 * into a new Bundle under "date". equals and hashCode use only the date.
 */
package app.medicalcard;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToSubscriptionRenewalDirections implements NavDirections {
    public final String date;

    public ActionToSubscriptionRenewalDirections() {
        // With no argument the date is null, and it is still written into the Bundle.
        this.date = null;
    }

    public ActionToSubscriptionRenewalDirections(String date) {
        this.date = date;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToSubscriptionRenewalDirections)) {
            return false;
        }
        return Intrinsics.areEqual(this.date, ((ActionToSubscriptionRenewalDirections) obj).date);
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_digitalMedicalCardFragment_to_subscriptionRenewalFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // putString also stores null, so the "date" key is present even when no date was given.
        bundle.putString("date", this.date);
        return bundle;
    }

    @Override
    public int hashCode() {
        String date = this.date;
        if (date == null) {
            // A null date hashes to 0, matching equals, which treats two null dates as equal.
            return 0;
        }
        return date.hashCode();
    }

    @Override
    public String toString() {
        // The printed name is the full action name, not the class name.
        StringBuilder sb = new StringBuilder("ActionDigitalMedicalCardFragmentToSubscriptionRenewalFragment(date=");
        return sb.append(this.date).append(')').toString();
    }
}
