/*
 * Holds the single userTypeId navigation argument for the manage-PSP screen. fromBundle reads it
 * from a Bundle, and the class gives value equality, hashing and a readable toString.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

public final class ManagePspFragmentArgs implements NavArgs {
    public final int userTypeId;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ManagePspFragmentArgs)) {
            return false;
        }
        return this.userTypeId == ((ManagePspFragmentArgs) other).userTypeId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(this.userTypeId);
    }

    @Override
    public String toString() {
        return new StringBuilder("ManagePspFragmentArgs(userTypeId=").append(this.userTypeId).append(')').toString();
    }

    public ManagePspFragmentArgs(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    public static final ManagePspFragmentArgs fromBundle(Bundle bundle) {
        // A missing key falls back to 1, the same value the no-argument constructor uses. For
        // example, an empty bundle gives userTypeId=1.
        int userTypeId = BundleUtils.hasKey(bundle, "bundle", ManagePspFragmentArgs.class, "userTypeId") ? bundle.getInt("userTypeId") : 1;
        return new ManagePspFragmentArgs(userTypeId);
    }

    public ManagePspFragmentArgs() {
        this.userTypeId = 1;
    }
}
