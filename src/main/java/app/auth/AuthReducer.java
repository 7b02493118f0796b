/*
 * Reducers that turn authentication results into a new UserAuthenticationViewState. Each reduce
 * receives a default state and the current (old) state, casts both to UserAuthenticationViewState,
 * rejects null, and builds the result from the old state with copy$default and mask 8, which
 * carries isSocialLogin over from the old state while the other three fields take the given
 * values. Success results store their user and mark success with loading off; the reset reducer
 * clears user, loading and success.
 */
package app.auth;

import com.lorvonex.core.shared_pref.model.UserModel;

import app.mvi.ViewState;

import app.mvi.Reducer;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthReducer implements Reducer<UserAuthenticationViewState> {

    public static final class GoogleSignInResult extends AuthReducer {
        /**
         * Stored into the new state's user field by reduce; equality, hashing and toString depend
         * only on it.
         */
        public final UserModel user;

        public GoogleSignInResult(UserModel userModel) {
            super(null);
            this.user = userModel;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoogleSignInResult)) {
                return false;
            }
            GoogleSignInResult googleSignInResult = (GoogleSignInResult) o;
            if (!Intrinsics.areEqual(user, googleSignInResult.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return user.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GoogleSignInResult(user=");
            sb.append(user);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            // A ViewState of another type fails here with ClassCastException before the null
            // checks run.
            UserAuthenticationViewState defaultState = (UserAuthenticationViewState) viewState;
            UserAuthenticationViewState oldState = (UserAuthenticationViewState) viewState2;
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Example: old state (isLoading=true, user=null, isSuccess=false, isSocialLogin=true)
            // becomes (false, this.user, true, true); isSocialLogin survives because bit 8 keeps
            // the old value.
            return UserAuthenticationViewState.copy$default(oldState, false, this.user, true, false, 8);
        }
    }

    public static final class LoginSuccessResult extends AuthReducer {
        /**
         * Held and used exactly as in GoogleSignInResult.
         */
        public final UserModel user;

        public LoginSuccessResult(UserModel userModel) {
            super(null);
            this.user = userModel;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LoginSuccessResult)) {
                return false;
            }
            LoginSuccessResult loginSuccessResult = (LoginSuccessResult) o;
            if (!Intrinsics.areEqual(user, loginSuccessResult.user)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return user.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("LoginSuccessResult(user=");
            sb.append(user);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            UserAuthenticationViewState defaultState = (UserAuthenticationViewState) viewState;
            UserAuthenticationViewState oldState = (UserAuthenticationViewState) viewState2;
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Produces the same state shape as GoogleSignInResult: loading off, success on, user
            // replaced, social-login flag kept.
            return UserAuthenticationViewState.copy$default(oldState, false, this.user, true, false, 8);
        }
    }

    public static final class ResetStateReducer extends AuthReducer {
        /**
         * Holds no fields, so one shared instance serves every reset; equality is by identity.
         */
        public static final ResetStateReducer INSTANCE = new ResetStateReducer();

        public ResetStateReducer() {
            super(null);
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            UserAuthenticationViewState defaultState = (UserAuthenticationViewState) viewState;
            UserAuthenticationViewState oldState = (UserAuthenticationViewState) viewState2;
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 8 keeps isSocialLogin from oldState. isLoading and isSuccess are set to false
            // and user to null.
            return UserAuthenticationViewState.copy$default(oldState, false, null, false, false, 8);
        }
    }

    /**
     * The marker is ignored; the three nested reducers pass null.
     */
    public AuthReducer(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
