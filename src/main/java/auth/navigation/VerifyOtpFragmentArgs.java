/*
 * Holds the three arguments of the OTP verification screen: an int redirect type that defaults to
 * 1, and two optional strings. fromBundle reads each key only if it is present, so an absent key
 * gives its default rather than getInt's zero. Equality and hashing cover all three fields and
 * tolerate nulls.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VerifyOtpFragmentArgs implements NavArgs {
    public final int redirectType;
    public final String mobileNumber;
    public final String linkingEmail;

    public VerifyOtpFragmentArgs() {
        this.redirectType = 1;
        this.mobileNumber = null;
        this.linkingEmail = null;
    }

    /**
     * For example, a bundle holding only mobile_number x gives redirectType 1, mobileNumber x and
     * linkingEmail null. A key that is present with a null string value also gives null.
     */
    public static final VerifyOtpFragmentArgs fromBundle(Bundle bundle) {
        Intrinsics.checkNotNullParameter(bundle, "bundle");
        bundle.setClassLoader(VerifyOtpFragmentArgs.class.getClassLoader());
        return new VerifyOtpFragmentArgs(
                bundle.containsKey("redirect_type") ? bundle.getInt("redirect_type") : 1,
                bundle.containsKey("mobile_number") ? bundle.getString("mobile_number") : null,
                bundle.containsKey("linking_email") ? bundle.getString("linking_email") : null
        );
    }

    public VerifyOtpFragmentArgs(int redirectType, String mobileNumber, String linkingEmail) {
        this.redirectType = redirectType;
        this.mobileNumber = mobileNumber;
        this.linkingEmail = linkingEmail;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof VerifyOtpFragmentArgs))
            return false;
        VerifyOtpFragmentArgs that = (VerifyOtpFragmentArgs) other;
        if (this.redirectType != that.redirectType)
            return false;
        if (!Intrinsics.areEqual(this.mobileNumber, that.mobileNumber))
            return false;
        if (!Intrinsics.areEqual(this.linkingEmail, that.linkingEmail))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // With redirectType 1 and both strings null, the result starts at 1, becomes 31*1+0=31,
        // then 31*31+0=961.
        int result = Integer.hashCode(this.redirectType);
        result = 31 * result + (this.mobileNumber == null ? 0 : this.mobileNumber.hashCode());
        result = 31 * result + (this.linkingEmail == null ? 0 : this.linkingEmail.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "VerifyOtpFragmentArgs(redirectType=" + this.redirectType + ", mobileNumber=" + this.mobileNumber + ", linkingEmail=" + this.linkingEmail + ')';
    }
}
