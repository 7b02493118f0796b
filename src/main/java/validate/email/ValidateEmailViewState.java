/*
 * Holds the immutable screen state for email validation: an idle flag, two request states and
 * which email validation state applies. Changes go through the static copy, which builds a new
 * instance from an existing one under a bit mask, while the masked constructor supplies defaults.
 * equals and hashCode cover all four fields, so states with equal fields compare equal.
 */
package validate.email;

import com.lorvonex.core.model.response.FlagResponse;
import com.lorvonex.core.shared_pref.model.UserModel;
import state.CommonViewState;
import com.lorvonex.se7etak.requests.approval_or_reimbursement.domain.model.EmailValidationState;

import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;

public final class ValidateEmailViewState implements ViewState {

    /**
     * Never null; every constructor path checks it.
     */
    public final CommonViewState<FlagResponse> validateEmailModel;

    public final CommonViewState<UserModel> userState;

    /**
     * Enum value compared by identity in equals; defaults to FirstInit.
     */
    public final EmailValidationState approvalRequestState;
    public final boolean isIdle;

    // Copies state, taking the current value for every argument whose bit is set in mask.
    public static ValidateEmailViewState copy(ValidateEmailViewState state, boolean isIdle, CommonViewState<FlagResponse> validateEmailModel, CommonViewState<UserModel> userState, EmailValidationState approvalRequestState, int mask) {
        // For example, mask 5 (bits 1 and 4) keeps the current isIdle and userState, and takes
        // validateEmailModel and approvalRequestState from the arguments.
        if ((mask & 1) != 0) {
            isIdle = state.isIdle;
        }
        if ((mask & 2) != 0) {
            validateEmailModel = state.validateEmailModel;
        }
        if ((mask & 4) != 0) {
            userState = state.userState;
        }
        if ((mask & 8) != 0) {
            approvalRequestState = state.approvalRequestState;
        }
        // These checks run after masking, so a null argument is accepted only when its bit
        // replaces it with the current value.
        Intrinsics.checkNotNullParameter(validateEmailModel, "ValidateEmailModel");
        Intrinsics.checkNotNullParameter(userState, "getUserViewState");
        Intrinsics.checkNotNullParameter(approvalRequestState, "approvalRequestState");
        return new ValidateEmailViewState(isIdle, validateEmailModel, userState, approvalRequestState);
    }

    public String toString() {
        return "ValidateEmailViewState(isIdle=" + this.isIdle + ", ValidateEmailModel=" + this.validateEmailModel + ", getUserViewState=" + this.userState + ", approvalRequestState=" + this.approvalRequestState + ')';
    }

    public int hashCode() {
        // Folds the four fields together with multiplier 31, starting from 1 or 0 for isIdle, so
        // the result agrees with equals.
        int result = (this.isIdle ? 1 : 0);
        result = (result * 31 + this.validateEmailModel.hashCode()) * 31;
        CommonViewState userViewState = this.userState;
        result = (result + userViewState.hashCode()) * 31;
        EmailValidationState requestState = this.approvalRequestState;
        return result + requestState.hashCode();
    }

    public boolean equals(Object other) {
        if (ValidateEmailViewState.this == other) {
            return true;
        } else if (!(other instanceof ValidateEmailViewState)) {
            return false;
        } else {
            ValidateEmailViewState state = (ValidateEmailViewState)other;
            if (this.isIdle != state.isIdle) {
                return false;
            } else if (!Intrinsics.areEqual(this.validateEmailModel, state.validateEmailModel)) {
                return false;
            } else if (!Intrinsics.areEqual(this.userState, state.userState)) {
                return false;
            } else {
                // Identity is enough because approvalRequestState is an enum value.
                return this.approvalRequestState == state.approvalRequestState;
            }
        }
    }

    public ValidateEmailViewState(boolean isIdle, CommonViewState<FlagResponse> validateEmailModel, CommonViewState<UserModel> userState, EmailValidationState approvalRequestState) {
        super();
        Intrinsics.checkNotNullParameter(validateEmailModel, "ValidateEmailModel");
        Intrinsics.checkNotNullParameter(userState, "getUserViewState");
        Intrinsics.checkNotNullParameter(approvalRequestState, "approvalRequestState");
        this.isIdle = isIdle;
        this.validateEmailModel = validateEmailModel;
        this.userState = userState;
        this.approvalRequestState = approvalRequestState;
    }

    // Uses the default for every argument whose bit is set in mask.
    public ValidateEmailViewState(boolean isIdle, CommonViewState validateEmailModel, CommonViewState userState, EmailValidationState approvalRequestState, int mask) {
        // Bits 1, 2, 4 and 8 map to isIdle, validateEmailModel, userState and
        // approvalRequestState. Each masked model gets its own new CommonViewState rather than a
        // shared one.
        this((mask & 1) != 0 ? true : isIdle,
                (mask & 2) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false)
                : validateEmailModel,
                (mask & 4) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false)
                : userState,
                (mask & 8) != 0 ? EmailValidationState.FirstInit : approvalRequestState);
    }

    public ValidateEmailViewState() {
        // Mask 15 = 1 + 2 + 4 + 8 sets all four bits, so isIdle becomes true despite the false
        // passed here, and every other field takes its default.
        this(false, null, null, null, 15);
    }

}
