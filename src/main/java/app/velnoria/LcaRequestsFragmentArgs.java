/*
 * Navigation argument holder for LcaRequestsFragment with one int, requestTypeId, read from a
 * Bundle and compared by value.
 */
package app.velnoria;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

public final class LcaRequestsFragmentArgs implements NavArgs {

    public static final LcaRequestsFragmentArgs fromBundle(Bundle bundle) {
        int requestTypeId;
        // A missing key defaults to 0, the same as the no-arg constructor; for example, an empty
        // bundle yields requestTypeId 0.
        if (BundleUtils.hasKey(bundle, "bundle", LcaRequestsFragmentArgs.class, "requestTypeId")) {
            requestTypeId = bundle.getInt("requestTypeId");
        } else {
            requestTypeId = 0;
        }

        return new LcaRequestsFragmentArgs(requestTypeId);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LcaRequestsFragmentArgs)) {
            return false;
        } else {
            LcaRequestsFragmentArgs args = (LcaRequestsFragmentArgs)other;
            // Equality, hashCode and toString depend only on requestTypeId, so two args with id 3
            // are equal and both print as LcaRequestsFragmentArgs(requestTypeId=3).
            return this.requestTypeId == args.requestTypeId;
        }
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.requestTypeId);
    }

    @Override
    public String toString() {
        return new StringBuilder("LcaRequestsFragmentArgs(requestTypeId=").append(this.requestTypeId).append(')').toString();
    }

    public final int requestTypeId;

    public LcaRequestsFragmentArgs(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    public LcaRequestsFragmentArgs() {
        this.requestTypeId = 0;
    }
}
