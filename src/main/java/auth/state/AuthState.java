/*
 * Models the outcomes of an authentication flow as one abstract type with a closed set of
 * subclasses. Five of them carry no data and share a static INSTANCE object.
 * NavigateOnVerifyAccount carries a single flag, isSocialMedia. The stateless states keep Object
 * identity for equality, so callers compare against INSTANCE, while NavigateOnVerifyAccount
 * compares by its flag.
 */
package auth.state;



public abstract class AuthState {
    /**
     * Both constructors do nothing. Every subclass chains to this one, passing null for the unused
     * marker argument.
     */
    public AuthState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
    }

    public AuthState() {
    }

    public static final class Idle extends AuthState {
        /**
         * Shared instance. Equals is not overridden, so a separately constructed Idle is not equal
         * to this one.
         */
        public static final Idle INSTANCE = new Idle();

        public Idle() {
            super(null);
        }
    }

    public static final class Loading extends AuthState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Success extends AuthState {
        public static final Success INSTANCE = new Success();

        public Success() {
            super(null);
        }
    }

    public static final class Failure extends AuthState {
        public static final Failure INSTANCE = new Failure();

        public Failure() {
            super(null);
        }
    }

    public static final class Empty extends AuthState {
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class NavigateOnVerifyAccount extends AuthState {
        public final boolean isSocialMedia;

        public NavigateOnVerifyAccount(boolean isSocialMedia) {
            super(null);
            this.isSocialMedia = isSocialMedia;
        }

        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof NavigateOnVerifyAccount)) {
                return false;
            }
            return this.isSocialMedia == ((NavigateOnVerifyAccount) other).isSocialMedia;
        }

        /**
         * Matches Boolean's rule that equal flags give equal hashes: true gives 1 and false gives
         * 0.
         */
        public int hashCode() {
            boolean socialMedia = this.isSocialMedia;
            if (socialMedia) {
                return 1;
            }
            return socialMedia ? 1 : 0;
        }

        public String toString() {
            return new StringBuilder("NavigateOnVerifyAccount(isSocialMedia=").append(this.isSocialMedia).append(')').toString();
        }
    }
}
