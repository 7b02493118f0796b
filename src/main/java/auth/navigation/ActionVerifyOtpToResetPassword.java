/*
 * Describes one navigation action, from OTP verification to password reset, that carries a single
 * boolean deeplink argument defaulting to false. getArguments always writes the flag under the key
 * deeplink, and equality and hashing use only that flag.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionVerifyOtpToResetPassword implements NavDirections {
    public final boolean deeplink;

    public ActionVerifyOtpToResetPassword() {
        this(false);
    }

    public ActionVerifyOtpToResetPassword(boolean deeplink) {
        this.deeplink = deeplink;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof ActionVerifyOtpToResetPassword))
            return false;
        ActionVerifyOtpToResetPassword that = (ActionVerifyOtpToResetPassword) other;
        if (this.deeplink != that.deeplink)
            return false;
        return true;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        result.putBoolean("deeplink", this.deeplink);
        return result;
    }

    @Override
    public int getActionId() {
        return R.id.action_verifyOtpFragment_to_resetPasswordFragment;
    }

    @Override
    public int hashCode() {
        // The hash is 1 for true and 0 for false, so equal directions always get equal hashes.
        int result = this.deeplink ? 1 : 0;
        return result;
    }


    @Override
    public String toString() {
        return "ActionVerifyOtpFragmentToResetPasswordFragment(deeplink=" + this.deeplink + ')';
    }
}
