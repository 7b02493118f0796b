/*
 * Holds the three arguments of the add-mobile screen and rebuilds them from a navigation Bundle.
 * fromBundle looks up each key on its own and uses the same defaults as the no-argument
 * constructor when a key is absent, so a partly filled Bundle still gives a complete object.
 * equals, hashCode and toString all cover the three fields in the same order.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.Objects;

public final class AddMobileFragmentArgs implements NavArgs {
    public final int redirectType;
    public final String phoneNum;
    public final boolean isSocialMedia;

    public AddMobileFragmentArgs() {
        // The phone default is the four-letter string "null", not a null reference, so a caller
        // that checks for null will not catch it.
        this(1, "null", false);
    }

    public AddMobileFragmentArgs(int redirectType,
            String phoneNum,
            boolean isSocialMedia) {
        this.redirectType = redirectType;
        this.phoneNum = phoneNum;
        this.isSocialMedia = isSocialMedia;
    }

    public static AddMobileFragmentArgs fromBundle(Bundle bundle) {
        int redirectType;
        // The redirect type's presence check goes through BundleUtils.hasKey rather than
        // containsKey; when that check is false the type is 1.
        if (BundleUtils.hasKey(bundle, "bundle", AddMobileFragmentArgs.class, "redirect_type")) {
            redirectType = bundle.getInt("redirect_type");
        } else {
            redirectType = 1;
        }

        String phoneNum;
        if (bundle.containsKey("phoneNum")) {
            // If the key is present with a null value, getString returns null; only a missing key
            // gives the "null" default.
            phoneNum = bundle.getString("phoneNum");
        } else {
            phoneNum = "null";
        }

        boolean isSocialMedia;
        if (bundle.containsKey("isSocialMedia")) {
            isSocialMedia = bundle.getBoolean("isSocialMedia");
        } else {
            isSocialMedia = false;
        }

        return new AddMobileFragmentArgs(redirectType, phoneNum, isSocialMedia);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AddMobileFragmentArgs)) {
            return false;
        } else {
            AddMobileFragmentArgs args = (AddMobileFragmentArgs) other;
            // The first differing field ends the comparison; the phone numbers are compared
            // null-safely.
            if (redirectType != args.redirectType) {
                return false;
            } else if (!Objects.equals(phoneNum, args.phoneNum)) {
                return false;
            } else {
                return isSocialMedia == args.isSocialMedia;
            }
        }
    }

    @Override
    public int hashCode() {
        int redirectHash = Integer.hashCode(redirectType);

        int phoneHash;
        if (phoneNum == null) {
            phoneHash = 0;
        } else {
            phoneHash = phoneNum.hashCode();
        }

        int socialHash;
        if (isSocialMedia) {
            socialHash = 1;
        } else {
            socialHash = 0;
        }

        // The boolean counts as 1 or 0; for example, redirect type 2, a null phone and social
        // media true give (2 * 31 + 0) * 31 + 1 = 1923.
        return (redirectHash * 31 + phoneHash) * 31 + socialHash;
    }

    @Override
    public String toString() {
        return "AddMobileFragmentArgs(redirectType=" + redirectType + ", phoneNum=" + phoneNum
                + ", isSocialMedia=" + isSocialMedia + ')';
    }
}
