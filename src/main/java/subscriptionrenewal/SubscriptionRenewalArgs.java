/*
 * Reads the renewal screen's navigation arguments from a Bundle. fromBundle takes the "date"
 * string when BundleUtils.hasKey reports the key and uses null otherwise. As a result, a missing
 * argument and a stored null produce equal objects. equals and hashCode depend only on date, with
 * null hashing to 0.
 */
package subscriptionrenewal;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

import auth.navigation.BundleUtils;

public final class SubscriptionRenewalArgs implements NavArgs {
    public final String date;

    public SubscriptionRenewalArgs(String date) {
        this.date = date;
    }

    public SubscriptionRenewalArgs() {
        this(null);
    }

    public static final SubscriptionRenewalArgs fromBundle(Bundle bundle) {
        String date;
        if (BundleUtils.hasKey(bundle, "bundle", SubscriptionRenewalArgs.class, "date")) {
            // getString returns null if the stored value is null, so date can be null on this
            // branch as well.
            date = bundle.getString("date");
        } else {
            date = null;
        }
        return new SubscriptionRenewalArgs(date);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        SubscriptionRenewalArgs that = (SubscriptionRenewalArgs) object;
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
        return "SubscriptionRenewalFragmentArgs(date=" + this.date + ")";
    }
}
