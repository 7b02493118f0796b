/*
 * Converts the profile screen's two outcomes, the loaded user and the remote logout, into
 * ProfileViewState updates. Each result wraps one CommonViewState. reduce copies oldState through
 * ProfileViewState.copy$default, placing its own state in one slot and passing null for the other,
 * with the mask flagging that null slot. Equality, hashing and toString go by the wrapped state
 * only.
 */
package com.lorvonex.se7etak.profile.presentation;

import com.lorvonex.core.model.response.SuccessResponse;
import com.lorvonex.core.shared_pref.model.UserModel;
import state.CommonViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.mvi.Reducer;
import app.mvi.ViewState;

import app.profile.ui.ProfileViewState;


public abstract class ProfileResult implements Reducer<ProfileViewState> {
    public ProfileResult(DefaultConstructorMarker marker) {
    }

    public static final class GetUserResult extends ProfileResult {
        public final CommonViewState<UserModel> viewState;

        public GetUserResult(CommonViewState<UserModel> viewState) {
            super(null);
            this.viewState = viewState;
        }

        /**
         * The new state is built from oldState, and defaultState is only null-checked. The slots
         * get false, the user state, then null. Mask 4 (bit value 4, the third argument) flags the
         * null slot, in the bit-per-argument scheme of Refreshable's refresh$default.
         */
        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            ProfileViewState defaultViewState = (ProfileViewState) defaultState;
            ProfileViewState oldViewState = (ProfileViewState) oldState;
            Intrinsics.checkNotNullParameter(defaultViewState, "defaultState");
            Intrinsics.checkNotNullParameter(oldViewState, "oldState");
            return ProfileViewState.copy$default(oldViewState, false, this.viewState, null, 4);
        }

        @Override
        public String toString() {
            return new StringBuilder("GetUserResult(viewState=").append(this.viewState).append(')').toString();
        }

        /**
         * Compares the wrapped states with a null-safe check; hashCode uses the same field, so
         * equal results hash alike.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GetUserResult)) {
                return false;
            }
            GetUserResult getUserResult = (GetUserResult) o;
            return Intrinsics.areEqual(this.viewState, getUserResult.viewState);
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }
    }

    public static final class LogoutRemoteResult extends ProfileResult {
        public final CommonViewState<SuccessResponse> viewState;

        public LogoutRemoteResult(CommonViewState<SuccessResponse> viewState) {
            super(null);
            this.viewState = viewState;
        }

        /**
         * The mirror case: the logout state fills the third slot, and mask 2 flags the null second
         * slot.
         */
        @Override
        public ViewState reduce(ViewState defaultState, ViewState oldState) {
            ProfileViewState defaultViewState = (ProfileViewState) defaultState;
            ProfileViewState oldViewState = (ProfileViewState) oldState;
            Intrinsics.checkNotNullParameter(defaultViewState, "defaultState");
            Intrinsics.checkNotNullParameter(oldViewState, "oldState");
            return ProfileViewState.copy$default(oldViewState, false, null, this.viewState, 2);
        }

        @Override
        public String toString() {
            return new StringBuilder("LogoutRemoteResult(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof LogoutRemoteResult)) {
                return false;
            }
            LogoutRemoteResult logoutRemoteResult = (LogoutRemoteResult) o;
            return Intrinsics.areEqual(this.viewState, logoutRemoteResult.viewState);
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }
    }
}
