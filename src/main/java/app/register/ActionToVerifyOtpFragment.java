/*
 * Navigation directions from the register screen to the OTP verification screen, carrying a
 * redirect type, mobile number and linking email. getArguments stores them under redirect_type,
 * mobile_number and linking_email. equals, hashCode and toString compare, hash and print those
 * same three fields.
 */
package app.register;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToVerifyOtpFragment implements NavDirections {
    public final int redirectType;
    public final String mobileNumber;
    public final String linkingEmail;

    public ActionToVerifyOtpFragment(int redirectType, String mobileNumber, String linkingEmail) {
        this.redirectType = redirectType;
        this.mobileNumber = mobileNumber;
        this.linkingEmail = linkingEmail;
    }

    public ActionToVerifyOtpFragment() {
        // The no-argument form uses redirect type 1 and leaves both strings null; getArguments
        // still writes them as null entries.
        this(1, null, null);
    }

    @Override
    public int getActionId() {
        return R.id.action_registerFragment_to_verifyOtpFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on each call, so changes to it never reach this object.
        Bundle bundle = new Bundle();
        bundle.putInt("redirect_type", this.redirectType);
        bundle.putString("mobile_number", this.mobileNumber);
        bundle.putString("linking_email", this.linkingEmail);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ActionToVerifyOtpFragment)) {
            return false;
        }
        ActionToVerifyOtpFragment actionRegisterFragmentToVerifyOtpFragment = (ActionToVerifyOtpFragment) obj;
        if (this.redirectType != actionRegisterFragmentToVerifyOtpFragment.redirectType) {
            return false;
        }
        // areEqual lets null match null, so two default instances compare equal.
        if (!Intrinsics.areEqual(this.mobileNumber, actionRegisterFragmentToVerifyOtpFragment.mobileNumber)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.linkingEmail, actionRegisterFragmentToVerifyOtpFragment.linkingEmail)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For the defaults (1, null, null): 1*31 = 31, plus 0 is 31, times 31 is 961, plus 0 gives
        // 961. A null string always adds 0.
        int iHashCode = Integer.hashCode(this.redirectType) * 31;
        String mobileNumber = this.mobileNumber;
        int iHashCode2 = (iHashCode + (mobileNumber == null ? 0 : mobileNumber.hashCode())) * 31;
        String linkingEmail = this.linkingEmail;
        return iHashCode2 + (linkingEmail != null ? linkingEmail.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionRegisterFragmentToVerifyOtpFragment(redirectType=");
        sb.append(this.redirectType);
        sb.append(", mobileNumber=");
        sb.append(this.mobileNumber);
        sb.append(", linkingEmail=");
        return sb.append(this.linkingEmail).append(')').toString();
    }
}
