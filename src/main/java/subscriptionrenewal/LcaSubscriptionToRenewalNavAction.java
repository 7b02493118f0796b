/*
 * Navigation action from the subscription screen to the renewal screen. It carries one String
 * argument, date, which is null when the no-argument constructor is used. getArguments stores the
 * value under "date" in a new Bundle even when it is null, so the key is always present. equals
 * uses only date, and hashCode maps a null date to 0.
 */
package subscriptionrenewal;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import java.util.Objects;

public final class LcaSubscriptionToRenewalNavAction implements NavDirections {
    public final String date;

    public LcaSubscriptionToRenewalNavAction(String date) {
        this.date = date;
    }

    public LcaSubscriptionToRenewalNavAction() {
        this((String)null);
    }

    @Override
    public int getActionId() {
        return R.id.action_lcasubscriptionFragment_to_subscriptionRenewalFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        // putString accepts null, so a missing date travels as a present key with a null value.
        arguments.putString("date", this.date);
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

        LcaSubscriptionToRenewalNavAction that = (LcaSubscriptionToRenewalNavAction) object;
        if (!Objects.equals(this.date, that.date)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return date == null ? 0 : date.hashCode();
    }

    @Override
    public String toString() {
        return "ActionLcasubscriptionFragmentToSubscriptionRenewalFragment(date=" + this.date + ")";
    }
}
