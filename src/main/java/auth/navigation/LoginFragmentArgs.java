/*
 * Reads the login screen's navigation arguments, which hold only the deeplink flag.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

public final class LoginFragmentArgs implements NavArgs {
    public final boolean deeplink;

    public LoginFragmentArgs() {
        this.deeplink = false;
    }

    public static final LoginFragmentArgs fromBundle(Bundle bundle) {
        boolean deeplink;
        // When BundleUtils.hasKey reports no "deeplink" key, the flag falls back to false, so an
        // absent argument is not an error.
        if (BundleUtils.hasKey(bundle, "bundle", LoginFragmentArgs.class, "deeplink")) {
            deeplink = bundle.getBoolean("deeplink");
        } else {
            deeplink = false;
        }
        return new LoginFragmentArgs(deeplink);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LoginFragmentArgs)) {
            return false;
        }
        return this.deeplink == ((LoginFragmentArgs) other).deeplink;
    }

    /**
     * Hash is 1 for true and 0 for false, in line with equals comparing only the flag.
     */
    public int hashCode() {
        boolean value = this.deeplink;
        if (value) {
            return 1;
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("LoginFragmentArgs(deeplink=");
        builder.append(this.deeplink);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Used by fromBundle with the resolved flag.
     */
    public LoginFragmentArgs(boolean deeplink) {
        this.deeplink = deeplink;
    }
}
