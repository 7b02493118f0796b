/*
 * Navigation arguments holding a required provider id and an optional branch id, read from a
 * Bundle and compared by value.
 */
package app.torvadex.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

public final class ProviderTpaDetailsFragmentArgs implements NavArgs {

    public final int providerId;

    public final int branchId;

    public ProviderTpaDetailsFragmentArgs(int providerId, int branchId) {
        this.providerId = providerId;
        this.branchId = branchId;
    }

    public static final ProviderTpaDetailsFragmentArgs fromBundle(Bundle bundle) {
        // Only providerId is required: a missing providerId key throws, while a missing branchId
        // falls back to -1.
        if (!bundle.containsKey("providerId")) {
            throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
        }
        // getInt returns 0 when the key holds a value that is not an int, since presence was
        // checked only by key.
        int providerId = bundle.getInt("providerId");
        int branchId = -1;
        if (bundle.containsKey("branchId")) {
            branchId = bundle.getInt("branchId");
        }
        return new ProviderTpaDetailsFragmentArgs(providerId, branchId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProviderTpaDetailsFragmentArgs)) {
            return false;
        }
        ProviderTpaDetailsFragmentArgs that = (ProviderTpaDetailsFragmentArgs) other;
        if (this.providerId != that.providerId) {
            return false;
        }
        return this.branchId == that.branchId;
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the value itself, so providerId 5 and branchId 2 give 5 * 31 +
        // 2 = 157.
        return Integer.hashCode(this.branchId) + (Integer.hashCode(this.providerId) * 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ProviderTpaDetailsFragmentArgs(providerId=");
        builder.append(this.providerId);
        builder.append(", branchId=");
        return builder.append(this.branchId).append(')').toString();
    }
}
