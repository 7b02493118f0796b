/*
 * Defines the closed set of user actions for authentication, each a nested subclass of AuthAction.
 * Variants that carry data (Login, GoogleLogin, NavigateOnVerifyAccount) compare, hash and print
 * by their fields, so two actions with equal fields are interchangeable. Variants without data
 * expose a shared INSTANCE and keep Object's identity equality, so a handler matching on them
 * should use that instance. All subclasses pass null to the base constructor, whose marker
 * parameter is ignored.
 */
package app.auth;

import com.lorvonex.core.shared_pref.model.UserPayload;

import app.mvi.Action;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public abstract class AuthAction implements Action {
    /**
     * The marker argument is never read; every subclass passes null.
     */
    public AuthAction(DefaultConstructorMarker marker) {
    }

    public static final class Login extends AuthAction {
        /**
         * Not null-checked by the constructor; equals compares it with Intrinsics.areEqual, which
         * treats two nulls as equal.
         */
        public final UserPayload userPayload;

        public Login(UserPayload userPayload) {
            super(null);
            this.userPayload = userPayload;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Login)) {
                return false;
            }
            Login login = (Login) o;
            if (!Intrinsics.areEqual(userPayload, login.userPayload)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return userPayload.hashCode();
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Login(userPayload=");
            sb.append(userPayload);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class GoogleLogin extends AuthAction {
        public final String provider;
        public final String token;

        public GoogleLogin(String provider, String token) {
            super(null);
            // Both arguments are rejected with an exception when null, so later hashCode and
            // toString calls can use them without checks.
            Intrinsics.checkNotNullParameter(provider, "provider");
            Intrinsics.checkNotNullParameter(token, "token");
            this.provider = provider;
            this.token = token;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GoogleLogin)) {
                return false;
            }
            GoogleLogin googleLogin = (GoogleLogin) o;
            if (!Intrinsics.areEqual(provider, googleLogin.provider)) {
                return false;
            }
            if (!Intrinsics.areEqual(token, googleLogin.token)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines the two field hashes as provider*31 + token, so the order matters: hashes 2
            // and 5 give 2*31+5 = 67, while 5 and 2 give 157.
            int hash = provider.hashCode() * 31;
            return token.hashCode() + hash;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("GoogleLogin(provider=");
            sb.append(provider);
            sb.append(", token=");
            sb.append(token);
            sb.append(')');
            return sb.toString();
        }
    }

    public static final class Dismiss extends AuthAction {
        /**
         * Equality is by identity, so code comparing against INSTANCE does not match a Dismiss
         * built separately with new.
         */
        public static final Dismiss INSTANCE = new Dismiss();

        public Dismiss() {
            super(null);
        }
    }

    public static final class Retry extends AuthAction {
        /**
         * Same identity-based equality as Dismiss; the same holds for Back, Logout and Reset.
         */
        public static final Retry INSTANCE = new Retry();

        public Retry() {
            super(null);
        }
    }

    public static final class Back extends AuthAction {
        public static final Back INSTANCE = new Back();

        public Back() {
            super(null);
        }
    }

    public static final class Logout extends AuthAction {
        public static final Logout INSTANCE = new Logout();

        public Logout() {
            super(null);
        }
    }

    public static final class Reset extends AuthAction {
        public static final Reset INSTANCE = new Reset();

        public Reset() {
            super(null);
        }
    }

    public static final class NavigateOnVerifyAccount extends AuthAction {
        /**
         * Equality and toString depend only on this flag.
         */
        public final boolean isSocialMedia;

        public NavigateOnVerifyAccount(boolean isSocialMedia) {
            super(null);
            this.isSocialMedia = isSocialMedia;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NavigateOnVerifyAccount)) {
                return false;
            }
            if (isSocialMedia != ((NavigateOnVerifyAccount) o).isSocialMedia) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is 1 when the flag is true and 0 when it is false.
            boolean socialMedia = isSocialMedia;
            boolean hashFlag = socialMedia;
            if (socialMedia) {
                hashFlag = true;
            }
            return hashFlag ? 1 : 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("NavigateOnVerifyAccount(isSocialMedia=");
            sb.append(isSocialMedia);
            sb.append(')');
            return sb.toString();
        }
    }
}
