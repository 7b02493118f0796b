/*
 * Immutable snapshot of the authentication screen: loading, success and social-login flags plus
 * the signed-in user. States are built three ways: the masked constructor fills defaults for the
 * parameters whose bits are set, the no-arg constructor uses that with every bit set, and
 * copy$default derives a new state from an existing one. equals and hashCode cover all four
 * fields, so states compare by value.
 */
package app.auth;

import com.lorvonex.core.shared_pref.model.UserModel;

import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class UserAuthenticationViewState implements ViewState {
    public final boolean isLoading;
    public final boolean isSocialLogin;
    public final boolean isSuccess;
    public final UserModel user;

    public UserAuthenticationViewState(boolean isLoading, UserModel user, boolean isSuccess, boolean isSocialLogin, int mask) {
        // Bits of the mask select the default value for the matching parameter
        boolean loading = (mask & 1) != 0 ? false : isLoading;
        UserModel userModel = (mask & 2) != 0 ? null : user;
        boolean success = (mask & 4) != 0 ? false : isSuccess;
        boolean socialLogin = (mask & 8) != 0 ? false : isSocialLogin;
        this.isLoading = loading;
        this.user = userModel;
        this.isSuccess = success;
        this.isSocialLogin = socialLogin;
    }

    public UserAuthenticationViewState() {
        // 15 sets bits 1, 2, 4 and 8, so every flag is false and user is null.
        this(false, null, false, false, 15);
    }

    public UserAuthenticationViewState(boolean isLoading, UserModel user, boolean isSuccess, boolean isSocialLogin) {
        this.isLoading = isLoading;
        this.user = user;
        this.isSuccess = isSuccess;
        this.isSocialLogin = isSocialLogin;
    }

    /**
     * Here a set bit means keep the field from state and a clear bit means use the argument, the
     * opposite of the masked constructor where a set bit forces the default. With mask 8,
     * isSocialLogin is copied from state and the other three come from the arguments.
     */
    public static UserAuthenticationViewState copy$default(UserAuthenticationViewState state, boolean isLoading, UserModel user, boolean isSuccess, boolean isSocialLogin, int mask) {
        if ((mask & 1) != 0) {
            isLoading = state.isLoading;
        }
        if ((mask & 2) != 0) {
            user = state.user;
        }
        if ((mask & 4) != 0) {
            isSuccess = state.isSuccess;
        }
        if ((mask & 8) != 0) {
            isSocialLogin = state.isSocialLogin;
        }
        return new UserAuthenticationViewState(isLoading, user, isSuccess, isSocialLogin);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserAuthenticationViewState)) {
            return false;
        }
        UserAuthenticationViewState that = (UserAuthenticationViewState) obj;
        if (isLoading != that.isLoading) {
            return false;
        }
        if (!Intrinsics.areEqual(user, that.user)) {
            return false;
        }
        if (isSuccess != that.isSuccess) {
            return false;
        }
        if (isSocialLogin != that.isSocialLogin) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields in parameter order with multiplier 31; e.g. isLoading=true, user=null,
        // isSuccess=true, isSocialLogin=false gives ((1*31+0)*31+1)*31+0 = 29822.
        int hash = (isLoading ? 1 : 0) * 31;
        // A null user contributes 0.
        hash = (hash + (user == null ? 0 : user.hashCode())) * 31;
        hash = (hash + (isSuccess ? 1 : 0)) * 31;
        return hash + (isSocialLogin ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("UserAuthenticationViewState(isLoading=");
        sb.append(isLoading);
        sb.append(", user=");
        sb.append(user);
        sb.append(", isSuccess=");
        sb.append(isSuccess);
        sb.append(", isSocialLogin=");
        sb.append(isSocialLogin);
        sb.append(')');
        return sb.toString();
    }
}
