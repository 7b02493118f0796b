/*
 * Turns the outcomes of the staff-ID screen's logout and validation calls into new view states.
 * Each result wraps one CommonViewState, and its reduce builds a StaffIdViewState from the
 * previous state through StaffIdViewState.copy. The two results fill different slots of that copy
 * call: each places its own outcome and passes null for the other slot, which the mask argument
 * flags. Equality and hashing go by the wrapped state alone.
 */
package com.lorvonex.se7etak.network_providers.staff_id.presentation;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.model.response.SuccessResponse;
import state.CommonViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mvi.Reducer;
import app.mvi.ViewState;

import app.torvadex.ui.StaffIdViewState;


public abstract class StaffIdResult implements Reducer<StaffIdViewState> {
    public StaffIdResult(DefaultConstructorMarker marker) {}

    public static final class LogoutResult extends StaffIdResult {
        public final CommonViewState<SuccessResponse> viewState;

        public LogoutResult(CommonViewState<SuccessResponse> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof LogoutResult)) return false;
            LogoutResult that = (LogoutResult) o;
            return Intrinsics.areEqual(viewState, that.viewState);
        }

        @Override
        public int hashCode() {
            return viewState.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("LogoutRemoteResult(viewState=").append(viewState).append(')').toString();
        }

        /**
         * The new state is derived from oldState, and defaultState is only null-checked. Copy gets
         * false in the first slot, null in the second and the logout state in the third. Mask 2
         * (bit value 2, the second argument) flags the null slot, in the same bit-per-argument
         * scheme as Refreshable's refresh$default.
         */
        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            StaffIdViewState defaultViewState = (StaffIdViewState) defaultState;
            StaffIdViewState oldViewState = (StaffIdViewState) oldState;
            Intrinsics.checkNotNullParameter(defaultViewState, "defaultState");
            Intrinsics.checkNotNullParameter(oldViewState, "oldState");
            return StaffIdViewState.copy(
                    oldViewState,
                    false,
                    null,
                    viewState,
                    2
            );
        }
    }

    public static final class ValidateResult extends StaffIdResult {
        public final CommonViewState<FlagResponse> viewState;

        public ValidateResult(CommonViewState<FlagResponse> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof ValidateResult)) return false;
            ValidateResult that = (ValidateResult) o;
            return Intrinsics.areEqual(viewState, that.viewState);
        }

        @Override
        public int hashCode() {
            return viewState.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("ValidateStaffIdResult(viewState=").append(viewState).append(')').toString();
        }

        /**
         * This mirrors LogoutResult.reduce: the validation state goes in the second slot, and mask
         * 4 (bit value 4, the third argument) flags the null third slot.
         */
        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            StaffIdViewState defaultViewState = (StaffIdViewState) defaultState;
            StaffIdViewState oldViewState = (StaffIdViewState) oldState;
            Intrinsics.checkNotNullParameter(defaultViewState, "defaultState");
            Intrinsics.checkNotNullParameter(oldViewState, "oldState");
            return StaffIdViewState.copy(
                    oldViewState,
                    false,
                    viewState,
                    null,
                    4
            );
        }
    }
}
