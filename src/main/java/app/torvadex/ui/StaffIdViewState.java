/*
 * Immutable view state for the staff ID screen: an idle flag plus the states of the staff ID
 * validation call and the remote logout call. The masked constructor and copy follow the Kotlin
 * data-class pattern: in the constructor, each bit of mask makes its field take a default, and in
 * copy, it makes the field keep the old value. equals, hashCode and toString cover all three
 * fields.
 */
package app.torvadex.ui;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.model.response.SuccessResponse;
import state.CommonViewState;

import app.mvi.ViewState;

public final class StaffIdViewState implements ViewState {

    public final boolean isIdle;
    public final CommonViewState<FlagResponse> validateStaffIdViewState;
    public final CommonViewState<SuccessResponse> logoutRemoteViewState;

    // Bits of mask pick the default for isIdle (1), validateStaffIdViewState (2) and logoutRemoteViewState (4).
    public StaffIdViewState(boolean isIdle, CommonViewState validateStaffIdViewState, CommonViewState logoutRemoteViewState, int mask) {
        CommonViewState<FlagResponse> validateState;
        // Bit 2 replaces the passed validation state with a fresh default CommonViewState, so null
        // may be passed for it.
        if ((mask & 2) != 0) {
            validateState = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        } else {
            validateState = validateStaffIdViewState;
        }
        CommonViewState<SuccessResponse> logoutState;
        if ((mask & 4) != 0) {
            logoutState = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        } else {
            logoutState = logoutRemoteViewState;
        }
        // These checks run after defaults are filled in, so null is rejected only for a state
        // whose mask bit is clear.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validateState, "validateStaffIdViewState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutState, "logoutRemoteViewState");
        // Bit 1 forces isIdle to true, whatever value was passed.
        this.isIdle = (mask & 1) != 0 ? true : isIdle;
        this.validateStaffIdViewState = validateState;
        this.logoutRemoteViewState = logoutState;
    }

    // Bits of mask keep the current value of isIdle (1), validateStaffIdViewState (2) and logoutRemoteViewState (4).
    public static StaffIdViewState copy(StaffIdViewState state, boolean isIdle, CommonViewState validateStaffIdViewState, CommonViewState logoutRemoteViewState, int mask) {
        // For example, copy(state, true, x, null, 4) takes isIdle true and validation state x from
        // the arguments and keeps the old logout state.
        if ((mask & 1) != 0) {
            isIdle = state.isIdle;
        }
        if ((mask & 2) != 0) {
            validateStaffIdViewState = state.validateStaffIdViewState;
        }
        if ((mask & 4) != 0) {
            logoutRemoteViewState = state.logoutRemoteViewState;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(validateStaffIdViewState, "validateStaffIdViewState");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(logoutRemoteViewState, "logoutRemoteViewState");
        // The three-argument constructor checks nothing, so on this path the two checks above are
        // what keep nulls out.
        return new StaffIdViewState(isIdle, validateStaffIdViewState, logoutRemoteViewState);
    }

    public StaffIdViewState() {
        // Mask 7 sets all three bits. The default state is therefore idle, with fresh default
        // states for both calls, and the false and nulls passed here are ignored.
        this(false, null, null, 7);
    }

    public StaffIdViewState(boolean isIdle, CommonViewState<FlagResponse> validateStaffIdViewState, CommonViewState<SuccessResponse> logoutRemoteViewState) {
        this.isIdle = isIdle;
        this.validateStaffIdViewState = validateStaffIdViewState;
        this.logoutRemoteViewState = logoutRemoteViewState;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof StaffIdViewState)) {
            return false;
        }
        StaffIdViewState that = (StaffIdViewState) object;
        if (isIdle != that.isIdle) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(validateStaffIdViewState, that.validateStaffIdViewState)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(logoutRemoteViewState, that.logoutRemoteViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = isIdle ? 1 : 0;
        // Expects both states to be non-null, which the masked constructor and copy ensure.
        result = 31 * result + validateStaffIdViewState.hashCode();
        result = 31 * result + logoutRemoteViewState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "StaffIdViewState(isIdle=" + isIdle
                + ", validateStaffIdViewState=" + validateStaffIdViewState
                + ", logoutRemoteViewState=" + logoutRemoteViewState + ')';
    }
}
