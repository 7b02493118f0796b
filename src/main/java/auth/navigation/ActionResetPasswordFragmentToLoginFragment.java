/*
 * Describes the navigation action from the reset-password screen back to login. It carries one
 * deeplink flag, which getArguments puts in a Bundle under "deeplink". Equality, hash and text
 * form depend only on that flag.
 */
package auth.navigation;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class ActionResetPasswordFragmentToLoginFragment implements NavDirections {
    public final boolean deeplink;

    public ActionResetPasswordFragmentToLoginFragment(boolean deeplink) {
        this.deeplink = deeplink;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionResetPasswordFragmentToLoginFragment)) {
            return false;
        }
        return this.deeplink == ((ActionResetPasswordFragmentToLoginFragment) other).deeplink;
    }

    public int getActionId() {
        return R.id.action_resetPasswordFragment_to_loginFragment;
    }

    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("deeplink", this.deeplink);
        return bundle;
    }

    /**
     * The hash is 1 for true and 0 for false, which matches equals comparing only the flag.
     */
    public int hashCode() {
        boolean value = this.deeplink;
        if (value) {
            return 1;
        }
        return 0;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionResetPasswordFragmentToLoginFragment(deeplink=");
        builder.append(this.deeplink);
        builder.append(')');
        return builder.toString();
    }

    /**
     * Without an argument the flag is false, the same default LoginFragmentArgs.fromBundle uses
     * when the key is absent.
     */
    public ActionResetPasswordFragmentToLoginFragment() {
        this.deeplink = false;
    }
}
