/*
 * Navigation arguments for the wallet subscription screen, carrying one required, non-null price
 * string. fromBundle reads it from a Bundle, and equality, hashing and toString are all based on
 * that price alone.
 */
package subscription.wallet;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionByWalletFragmentArgs implements NavArgs {
    public final String price;

    /**
     * Fails fast with IllegalArgumentException in two cases: the key is absent (checked through
     * BundleUtils.hasKey), or it is present but holds null.
     */
    public static final SubscriptionByWalletFragmentArgs fromBundle(Bundle bundle) {
        if (!BundleUtils.hasKey(bundle, "bundle", SubscriptionByWalletFragmentArgs.class, "price")) {
            throw new IllegalArgumentException("Required argument \"price\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("price");
        if (string == null) {
            throw new IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.");
        }
        return new SubscriptionByWalletFragmentArgs(string);
    }

    public SubscriptionByWalletFragmentArgs(String price) {
        this.price = price;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubscriptionByWalletFragmentArgs)) {
            return false;
        }
        // areEqual tolerates null on either side, so two instances with the same price compare
        // equal.
        return Intrinsics.areEqual(this.price, ((SubscriptionByWalletFragmentArgs) obj).price);
    }

    @Override
    public int hashCode() {
        return this.price.hashCode();
    }

    @Override
    public String toString() {
        return new StringBuilder("SubscriptionByWalletFragmentArgs(price=").append(this.price).append(')').toString();
    }
}
