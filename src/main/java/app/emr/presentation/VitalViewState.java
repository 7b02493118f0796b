/*
 * Immutable state of the add/edit vital screen: idle and button-enabled flags, plus one
 * CommonViewState each for the add, edit and delete requests. copy builds a changed instance from
 * an existing one, and the masked constructor fills in defaults. equals and hashCode cover all
 * five fields.
 */
package app.emr.presentation;

import state.CommonViewState;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

import kotlin.jvm.internal.Intrinsics;
import app.mvi.ViewState;

public final class VitalViewState implements ViewState {
    public final CommonViewState<Vital> addVitalViewState;
    public final CommonViewState<Vital> deleteVitalViewState;
    public final CommonViewState<Vital> editVitalViewState;
    public final boolean isButtonEnabled;
    public final boolean isIdle;

    public VitalViewState(boolean isIdle, boolean isButtonEnabled, CommonViewState<Vital> addVitalViewState, CommonViewState<Vital> editVitalViewState, CommonViewState<Vital> deleteVitalViewState) {
        Intrinsics.checkNotNullParameter(addVitalViewState, "addVitalViewState");
        Intrinsics.checkNotNullParameter(editVitalViewState, "editVitalViewState");
        Intrinsics.checkNotNullParameter(deleteVitalViewState, "deleteVitalViewState");
        this.isIdle = isIdle;
        this.isButtonEnabled = isButtonEnabled;
        this.addVitalViewState = addVitalViewState;
        this.editVitalViewState = editVitalViewState;
        this.deleteVitalViewState = deleteVitalViewState;
    }

    /**
     * Each set bit in mask keeps that field from vitalViewState and ignores the argument: 1 is
     * isIdle, 2 isButtonEnabled, 4 add, 8 edit and 16 delete. For example, mask 29 (1+4+8+16)
     * copies every field except isButtonEnabled, which comes from the argument.
     */
    public static VitalViewState copy(VitalViewState vitalViewState, boolean isIdle, boolean isButtonEnabled, CommonViewState addVitalViewState, CommonViewState editVitalViewState, CommonViewState deleteVitalViewState, int mask) {
        if ((mask & 1) != 0) {
            isIdle = vitalViewState.isIdle;
        }
        if ((mask & 2) != 0) {
            isButtonEnabled = vitalViewState.isButtonEnabled;
        }
        if ((mask & 4) != 0) {
            addVitalViewState = vitalViewState.addVitalViewState;
        }
        if ((mask & 8) != 0) {
            editVitalViewState = vitalViewState.editVitalViewState;
        }
        if ((mask & 16) != 0) {
            deleteVitalViewState = vitalViewState.deleteVitalViewState;
        }
        // Null checks run after masking. A null argument is accepted when its bit is set and
        // throws when its bit is clear.
        Intrinsics.checkNotNullParameter(addVitalViewState, "addVitalViewState");
        Intrinsics.checkNotNullParameter(editVitalViewState, "editVitalViewState");
        Intrinsics.checkNotNullParameter(deleteVitalViewState, "deleteVitalViewState");
        return new VitalViewState(isIdle, isButtonEnabled, addVitalViewState, editVitalViewState, deleteVitalViewState);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VitalViewState)) {
            return false;
        }
        VitalViewState vitalViewState = (VitalViewState) obj;
        if (this.isIdle != vitalViewState.isIdle) {
            return false;
        }
        if (this.isButtonEnabled != vitalViewState.isButtonEnabled) {
            return false;
        }
        if (!Intrinsics.areEqual(this.addVitalViewState, vitalViewState.addVitalViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.editVitalViewState, vitalViewState.editVitalViewState)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.deleteVitalViewState, vitalViewState.deleteVitalViewState)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The hash is ((((idle*31 + button)*31 + add)*31 + edit)*31 + delete), with booleans
        // counted as 1 or 0. For example, idle true and button false give 961 before the add
        // state's hash is added.
        int result = (this.isIdle ? 1 : 0) * 31;
        result = (result + (this.isButtonEnabled ? 1 : 0)) * 31;
        result = (this.addVitalViewState.hashCode() + result) * 31;
        result = (this.editVitalViewState.hashCode() + result) * 31;
        return this.deleteVitalViewState.hashCode() + result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("VitalViewState(isIdle=").append(this.isIdle);
        sb.append(", isButtonEnabled=").append(this.isButtonEnabled);
        sb.append(", addVitalViewState=").append(this.addVitalViewState);
        sb.append(", editVitalViewState=").append(this.editVitalViewState);
        sb.append(", deleteVitalViewState=").append(this.deleteVitalViewState);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Here a set bit means use a default instead of the argument. The defaults are isIdle true,
     * isButtonEnabled false, and a new CommonViewState with fixed arguments for each masked state,
     * so each of those states gets its own instance.
     */
    public VitalViewState(boolean isIdle, boolean isButtonEnabled, CommonViewState addVitalViewState, CommonViewState editVitalViewState, CommonViewState deleteVitalViewState, int mask) {
        this((mask & 1) != 0 ? true : isIdle, (mask & 2) != 0 ? false : isButtonEnabled,
                (mask & 4) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : addVitalViewState,
                (mask & 8) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : editVitalViewState,
                (mask & 16) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : deleteVitalViewState);
    }

    public VitalViewState() {
        // Mask 31 sets all five bits, so the null arguments are never used and every field takes
        // its default.
        this(false, false, null, null, null, 31);
    }
}
