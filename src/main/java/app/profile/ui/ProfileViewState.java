/*
 * Immutable MVI state for the profile screen. It holds an idle flag plus the view states for
 * loading the user and for remote logout. The masked constructor fills defaults for selected
 * fields. copy$default builds a changed copy, keeping the current value for each field whose bit
 * is set. equals, hashCode and toString compare and print all three fields.
 */
package app.profile.ui;

import app.mvi.ViewState;

import com.lorvonex.core.model.response.SuccessResponse;
import com.lorvonex.core.shared_pref.model.UserModel;
import state.CommonViewState;


import kotlin.jvm.internal.Intrinsics;

public final class ProfileViewState implements ViewState {
    public final boolean isIdle;
    public final CommonViewState<UserModel> getUserViewState;
    public final CommonViewState<SuccessResponse> logoutRemoteViewState;

    // Bits of the mask pick the defaults: 1 for isIdle, 2 and 4 for the two view states.
    public ProfileViewState(boolean isIdle, CommonViewState getUserViewState, CommonViewState logoutRemoteViewState, int mask) {
        CommonViewState<SuccessResponse> logoutState = logoutRemoteViewState;
        CommonViewState<UserModel> userState;
        if ((mask & 2) != 0) {
            // Each default is built separately, so the two fields never share one CommonViewState
            // instance.
            userState = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        } else {
            userState = getUserViewState;
        }
        if ((mask & 4) != 0) {
            logoutState = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        }
        Intrinsics.checkNotNullParameter(userState, "getUserViewState");
        Intrinsics.checkNotNullParameter(logoutState, "logoutRemoteViewState");
        // Bit 1 forces isIdle to true whatever argument is passed, so the default state starts
        // idle.
        this.isIdle = (mask & 1) != 0 ? true : isIdle;
        this.getUserViewState = userState;
        this.logoutRemoteViewState = logoutState;
    }

    /**
     * Here a set bit keeps the current field. Example: mask 6 with isIdle false returns a copy
     * with the same two view states and isIdle false.
     */
    public static ProfileViewState copy$default(ProfileViewState profileViewState, boolean isIdle, CommonViewState getUserViewState, CommonViewState logoutRemoteViewState, int mask) {
        if ((mask & 1) != 0) {
            isIdle = profileViewState.isIdle;
        }
        if ((mask & 2) != 0) {
            getUserViewState = profileViewState.getUserViewState;
        }
        if ((mask & 4) != 0) {
            logoutRemoteViewState = profileViewState.logoutRemoteViewState;
        }
        Intrinsics.checkNotNullParameter(getUserViewState, "getUserViewState");
        Intrinsics.checkNotNullParameter(logoutRemoteViewState, "logoutRemoteViewState");
        // The three-argument constructor does no checks, which is why the nulls are rejected just
        // above.
        return new ProfileViewState(isIdle, getUserViewState, logoutRemoteViewState);
    }

    public ProfileViewState() {
        // Mask 7 ignores the false and null arguments and gives isIdle true plus two fresh default
        // view states.
        this(false, null, null, 7);
    }

    /**
     * Callers must pass non-null states, since hashCode and toString read both fields without
     * guarding.
     */
    public ProfileViewState(boolean isIdle, CommonViewState<UserModel> getUserViewState, CommonViewState<SuccessResponse> logoutRemoteViewState) {
        this.isIdle = isIdle;
        this.getUserViewState = getUserViewState;
        this.logoutRemoteViewState = logoutRemoteViewState;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProfileViewState)) {
            return false;
        }
        ProfileViewState profileViewState = (ProfileViewState) obj;
        // Fields are compared in declaration order; Intrinsics.areEqual is a null-tolerant equals.
        if (this.isIdle != profileViewState.isIdle) {
            return false;
        }
        if (!Intrinsics.areEqual(this.getUserViewState, profileViewState.getUserViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.logoutRemoteViewState, profileViewState.logoutRemoteViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // isIdleBit ends as 1 when idle and 0 otherwise.
        int isIdleBit = 1;
        boolean idle = this.isIdle;
        if (!idle) {
            isIdleBit = idle ? 1 : 0;
        }
        // Example: idle true, user hash 10 and logout hash 5 give (10 + 31) * 31 + 5 = 1276.
        return this.logoutRemoteViewState.hashCode() + ((this.getUserViewState.hashCode() + (isIdleBit * 31)) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("ProfileViewState(isIdle=").append(this.isIdle)
                .append(", getUserViewState=").append(this.getUserViewState).append(", logoutRemoteViewState=").append(this.logoutRemoteViewState).append(')').toString();
    }
}
