/*
 * Carries one optional date string as the argument of the move from the welcome screen to the
 * subscription renewal screen. getActionId names the action resource, getArguments puts the date
 * under the "date" key, and equality and hashing depend on the date alone.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import java.util.Objects;

public final class ActionWelcomeFragmentToSubscriptionRenewalFragment implements NavDirections {
    public final String date;

    public ActionWelcomeFragmentToSubscriptionRenewalFragment() {
        // With no date given, getArguments still writes a "date" entry, holding null.
        this(null);
    }

    public ActionWelcomeFragmentToSubscriptionRenewalFragment(String date) {
        this.date = date;
    }

    @Override
    public int getActionId() {
        return R.id.action_welcomeFragment_to_subscriptionRenewalFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle arguments = new Bundle();
        arguments.putString("date", this.date);
        return arguments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionWelcomeFragmentToSubscriptionRenewalFragment))
            return false;
        else {
            // Objects.equals makes two instances with null dates equal.
            return Objects.equals(date, ((ActionWelcomeFragmentToSubscriptionRenewalFragment) other).date);
        }
    }

    @Override
    public int hashCode() {
        int dateHash = 0;
        String value = date;
        // A null date hashes to 0, which keeps hashCode consistent with equals for two null dates.
        if (value != null) {
            dateHash = value.hashCode();
        }
        return dateHash;
    }

    @Override
    public String toString() {
        return "ActionWelcomeFragmentToSubscriptionRenewalFragment(date=" + date + ')';
    }


}
