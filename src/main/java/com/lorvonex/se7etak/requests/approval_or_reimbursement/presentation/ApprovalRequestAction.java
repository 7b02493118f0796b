/*
 * Holds reducer actions for the approval request screen. Each subclass wraps one CommonViewState
 * result, and its reduce builds a new ApprovalRequestViewState by passing oldState and that result
 * to ApprovalRequestViewState.copy. Instances act as value objects: they compare, hash and print
 * using only the wrapped viewState. IsApprovalRequestValid carries a Boolean outcome and
 * SubmitApprovalRequest carries a SuccessResponse outcome. The two put their payload in different
 * copy argument positions and use masks 2 and 4.
 */
package com.lorvonex.se7etak.requests.approval_or_reimbursement.presentation;


import app.mvi.Reducer;
import app.mvi.ViewState;

import com.lorvonex.core.model.response.SuccessResponse;
import state.CommonViewState;


import kotlin.jvm.internal.DefaultConstructorMarker;

import app.approvals.ui.ApprovalRequestViewState;

import kotlin.jvm.internal.Intrinsics;

public abstract class ApprovalRequestAction implements Reducer<ApprovalRequestViewState> {
    /**
     * The marker argument is ignored and each subclass passes null; with no no-argument
     * constructor, every subclass has to call this one.
     */
    public ApprovalRequestAction(DefaultConstructorMarker defaultConstructorMarker) {
    }

    /**
     * Carries the Boolean outcome of a validity check, and its equality covers viewState alone.
     */
    public static final class IsApprovalRequestValid extends ApprovalRequestAction {
        public final CommonViewState<Boolean> viewState;

        public IsApprovalRequestValid(CommonViewState<Boolean> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof IsApprovalRequestValid)) {
                return false;
            }
            // areEqual treats two null viewStates as equal, but hashCode below calls
            // viewState.hashCode() directly, so a null payload throws there while equals still
            // works.
            return Intrinsics.areEqual(this.viewState, ((IsApprovalRequestValid) other).viewState);
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("IsApprovalRequestValid(viewState=").append(this.viewState).append(')').toString();
        }

        /**
         * The result is built from oldState; defaultState is null-checked but takes no part in
         * the result.
         */
        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // The cast expects the reducer to supply an ApprovalRequestViewState, and any other
            // ViewState throws ClassCastException. The payload is the fourth copy argument with
            // mask 2; SubmitApprovalRequest instead uses the third argument with mask 4.
            return ApprovalRequestViewState.copy((ApprovalRequestViewState) oldState, false, null, this.viewState, 2);
        }
    }

    /**
     * Carries the SuccessResponse outcome of submitting the request; equals, hashCode and toString
     * mirror IsApprovalRequestValid, including the direct dereference in hashCode.
     */
    public static final class SubmitApprovalRequest extends ApprovalRequestAction {
        public final CommonViewState<SuccessResponse> viewState;

        public SubmitApprovalRequest(CommonViewState<SuccessResponse> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof SubmitApprovalRequest)) {
                return false;
            }
            return Intrinsics.areEqual(this.viewState, ((SubmitApprovalRequest) other).viewState);
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("SubmitApprovalRequest(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            // As in IsApprovalRequestValid, both parameters must be non-null, yet only oldState
            // shapes the returned state.
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // The payload is the third copy argument with mask 4 and the fourth argument is null,
            // the reverse of the layout IsApprovalRequestValid uses.
            return ApprovalRequestViewState.copy((ApprovalRequestViewState) oldState, false, this.viewState, null, 4);
        }
    }
}
