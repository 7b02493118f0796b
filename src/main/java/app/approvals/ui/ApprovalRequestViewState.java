/*
 * Immutable view state for the approval request screen: an idle flag plus two CommonViewState
 * holders, one typed for the submit response and one for a Boolean validation result. The
 * four-argument constructor and the static copy take a bit mask that decides which arguments are
 * used. The three-argument constructor stores values as given. equals, hashCode and toString cover
 * all three fields.
 */
package app.approvals.ui;

import com.lorvonex.core.model.response.SuccessResponse;
import state.CommonViewState;


import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class ApprovalRequestViewState implements ViewState {
    public final boolean isIdle;

    public final CommonViewState<SuccessResponse> summitViewState;

    public final CommonViewState<Boolean> approvalValidateViewState;

    // Bits of value: 1, 2 and 4 replace the first, second and third argument with its default.
    public ApprovalRequestViewState(boolean isIdle, CommonViewState summitViewState, CommonViewState approvalValidateViewState, int value) {
        CommonViewState<SuccessResponse> commonViewState;
        CommonViewState<Boolean> commonViewState2 = approvalValidateViewState;

        // When bit 2 is set, a fresh CommonViewState is built from a fixed argument list, a new
        // instance on each call, and summitViewState is ignored.
        if ((value & 2) != 0) {
            commonViewState = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        } else {
            commonViewState = summitViewState;
        }
        if ((value & 4) != 0) {
            commonViewState2 = new CommonViewState<>(true, false, null, false, false, false, null, null, null);
        }

        // Example: value 2 keeps isIdle and the validation state as passed and replaces only the
        // submit state; value 0 keeps all three arguments.
        this.isIdle = (value & 1) != 0 ? true : isIdle;
        this.summitViewState = commonViewState;
        this.approvalValidateViewState = commonViewState2;
    }

    /**
     * The bits work the other way round from the constructor: a set bit keeps the field from
     * viewState, and a clear bit takes the argument. Example: copy(s, true, null, null, 6) yields
     * isIdle true with s's two view states.
     */
    public static ApprovalRequestViewState copy(ApprovalRequestViewState viewState, boolean isIdle, CommonViewState summitViewState, CommonViewState approvalValidateViewState, int value) {
        if ((value & 1) != 0) {
            isIdle = viewState.isIdle;
        }
        if ((value & 2) != 0) {
            summitViewState = viewState.summitViewState;
        }
        if ((value & 4) != 0) {
            approvalValidateViewState = viewState.approvalValidateViewState;
        }
        // The result goes through the three-argument constructor, so no defaults are applied here;
        // a null argument whose bit is clear is stored as null.
        return new ApprovalRequestViewState(isIdle, summitViewState, approvalValidateViewState);
    }

    /**
     * Initial state: mask 7 sets all three bits, so isIdle is true and both view states are
     * freshly built defaults.
     */
    public ApprovalRequestViewState() {
        this(false, null, null, 7);
    }

    /**
     * Stores the arguments exactly as given, with no null checks.
     */
    public ApprovalRequestViewState(boolean isIdle, CommonViewState<SuccessResponse> summitViewState, CommonViewState<Boolean> approvalValidateViewState) {
        this.isIdle = isIdle;
        this.summitViewState = summitViewState;
        this.approvalValidateViewState = approvalValidateViewState;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApprovalRequestViewState)) {
            return false;
        }
        ApprovalRequestViewState approvalRequestViewState = (ApprovalRequestViewState) other;
        if (this.isIdle != approvalRequestViewState.isIdle) {
            return false;
        }
        // Intrinsics.areEqual treats two nulls as equal and otherwise defers to equals.
        if (!Intrinsics.areEqual(this.summitViewState, approvalRequestViewState.summitViewState)) {
            return false;
        }
        return Intrinsics.areEqual(this.approvalValidateViewState, approvalRequestViewState.approvalValidateViewState);
    }

    @Override
    public int hashCode() {
        int hashCode = this.isIdle ? 1 : 0;
        // Combines the fields with a multiplier of 31, so isIdle true gives (1*31 + h1)*31 + h2.
        // hashCode is called on both view states directly, so both must be non-null here.
        return ((hashCode * 31) + this.summitViewState.hashCode()) * 31 + this.approvalValidateViewState.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ApprovalRequestViewState(isIdle=");

        builder.append(this.isIdle);
        builder.append(", summitViewState=");
        builder.append(this.summitViewState);
        builder.append(", approvalValidateViewState=");
        return builder.append(this.approvalValidateViewState).append(')').toString();
    }
}
