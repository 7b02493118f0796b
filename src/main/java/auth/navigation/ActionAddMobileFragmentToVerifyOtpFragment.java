/*
 * Describes the move from the add-mobile screen to the OTP verification screen as an immutable
 * NavDirections value. The navigation controller reads getActionId for the action resource and
 * getArguments for a Bundle holding the redirect type, mobile number and linking e-mail under
 * fixed keys. equals and hashCode both use all three fields, so two instances with the same
 * contents count as the same direction.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import java.util.Objects;

public final class ActionAddMobileFragmentToVerifyOtpFragment implements NavDirections {
    public final int redirectType;
    public final String mobileNumber;
    public final String linkingEmail;

    /**
     * Defaults are redirect type 1 and null for both strings, and getArguments then stores those
     * nulls in the Bundle unchanged.
     */
    public ActionAddMobileFragmentToVerifyOtpFragment() {
        this(1, null, null);
    }

    public ActionAddMobileFragmentToVerifyOtpFragment(int redirectType,
            String mobileNumber,
            String linkingEmail) {
        this.redirectType = redirectType;
        this.mobileNumber = mobileNumber;
        this.linkingEmail = linkingEmail;
    }

    @Override
    public int getActionId() {
        return R.id.action_addMobileFragment_to_verifyOtpFragment;
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on every call, so changing a returned Bundle does not affect
        // later calls.
        Bundle arguments = new Bundle();

        // These key strings are the names a reader of this Bundle has to use to get each value
        // back.
        arguments.putInt("redirect_type", this.redirectType);
        arguments.putString("mobile_number", this.mobileNumber);
        arguments.putString("linking_email", this.linkingEmail);
        return arguments;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof ActionAddMobileFragmentToVerifyOtpFragment))
            return false;
        else {
            ActionAddMobileFragmentToVerifyOtpFragment action = (ActionAddMobileFragmentToVerifyOtpFragment) other;
            if (redirectType != action.redirectType) {
                return false;
            }
            // Fields are checked in the same order that hashCode folds them, and Objects.equals
            // treats two null strings as equal.
            return !Objects.equals(mobileNumber, action.mobileNumber)
                    ? false
                    : Objects.equals(linkingEmail, action.linkingEmail);
        }
    }

    @Override
    public int hashCode() {
        int redirectHash = Integer.hashCode(redirectType);

        String value = linkingEmail;
        int mobileHash = 0;

        int emailHash;
        if (value == null) {
            emailHash = 0;
        } else {
            emailHash = value.hashCode();
        }

        value = mobileNumber;
        if (value != null) {
            mobileHash = value.hashCode();
        }

        // Uses the usual multiply-by-31 fold in field order; for example, the default instance
        // gives ((1 * 31) + 0) * 31 + 0 = 961.
        return ((redirectHash * 31) + mobileHash) * 31 + emailHash;
    }

    @Override
    public String toString() {
        return "ActionAddMobileFragmentToVerifyOtpFragment(redirectType=" + redirectType
                + ", mobileNumber=" + mobileNumber + ", linkingEmail=" + linkingEmail + ')';
    }


}
