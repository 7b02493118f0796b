/*
 * Immutable state for a prescriptions screen: an idle flag plus five sub-states covering a paged
 * list, personal details, details, a local add list and an add result. The mask constructor fills
 * in defaults, where each set bit (1 isIdle, 2 list, 4 personal details, 8 details, 0x10 local
 * add, 0x20 add) replaces that argument with a fresh default. copy reads the mask the opposite way
 * and keeps the current field for each set bit. equals and hashCode cover all six fields.
 */
package prescriptions;

import app.mvi.ViewState;

import state.CommonViewState;
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionViewState implements ViewState {
    /**
     * Ends up true in a no-argument instance, because mask bit 1 overrides the false that
     * constructor passes.
     */
    public final boolean isIdle;
    public final PaginationViewState<Prescription> prescriptionsListViewState;
    public final CommonViewState<PersonalPrescriptionDetails> personalPrescriptionDetailsViewState;
    public final CommonViewState<PrescriptionDetailsResponse> prescriptionDetailsViewState;
    public final PaginationViewState<Prescription> addLocalPrescriptionViewState;
    public final CommonViewState<Prescription> addPrescriptionViewState;

    // each set bit of mask keeps the current value of that field instead of the given one
    public static PrescriptionViewState copy(PrescriptionViewState state, boolean isIdle, PaginationViewState prescriptionsListViewState, CommonViewState personalPrescriptionDetailsViewState, CommonViewState prescriptionDetailsViewState, PaginationViewState addLocalPrescriptionViewState, CommonViewState addPrescriptionViewState, int mask) {
        // Example: a mask of 61 (binary 111101) keeps every field except the list, which takes the
        // prescriptionsListViewState argument.
        boolean newIsIdle = (mask & 1) != 0 ? state.isIdle : isIdle;
        PaginationViewState newPrescriptionsList = (mask & 2) != 0 ? state.prescriptionsListViewState : prescriptionsListViewState;
        CommonViewState newPersonalDetails = (mask & 4) != 0 ? state.personalPrescriptionDetailsViewState : personalPrescriptionDetailsViewState;
        CommonViewState newDetails = (mask & 8) != 0 ? state.prescriptionDetailsViewState : prescriptionDetailsViewState;
        PaginationViewState newAddLocal = (mask & 0x10) != 0 ? state.addLocalPrescriptionViewState : addLocalPrescriptionViewState;
        CommonViewState newAddPrescription = (mask & 0x20) != 0 ? state.addPrescriptionViewState : addPrescriptionViewState;
        // Goes through the six-argument constructor, so no defaults apply. A clear bit paired with
        // a null argument leaves that field null.
        return new PrescriptionViewState(newIsIdle, newPrescriptionsList, newPersonalDetails, newDetails, newAddLocal, newAddPrescription);
    }

    public PrescriptionViewState(){
        // 63 sets all six bits, so every sub-state gets its default and isIdle becomes true.
        this(false,null,null,null,null,null,63);
    }
    public PrescriptionViewState(boolean isIdle, PaginationViewState<Prescription> prescriptionsListViewState, CommonViewState<PersonalPrescriptionDetails> personalPrescriptionDetailsViewState, CommonViewState<PrescriptionDetailsResponse> prescriptionDetailsViewState, PaginationViewState<Prescription> addLocalPrescriptionViewState, CommonViewState<Prescription> addPrescriptionViewState) {
        this.isIdle = isIdle;
        this.prescriptionsListViewState = prescriptionsListViewState;
        this.personalPrescriptionDetailsViewState = personalPrescriptionDetailsViewState;
        this.prescriptionDetailsViewState = prescriptionDetailsViewState;
        this.addLocalPrescriptionViewState = addLocalPrescriptionViewState;
        this.addPrescriptionViewState = addPrescriptionViewState;
    }

    // each set bit of mask replaces that argument with its default state
    public PrescriptionViewState(boolean isIdle, PaginationViewState prescriptionsListViewState, CommonViewState personalPrescriptionDetailsViewState, CommonViewState prescriptionDetailsViewState, PaginationViewState addLocalPrescriptionViewState, CommonViewState addPrescriptionViewState, int mask) {
        // Each default is a new instance, built with true as its first argument and false or null
        // everywhere else.
        this((mask & 1) != 0 ? true : isIdle,
                (mask & 2) != 0
                ? new PaginationViewState(true, false, null, false, false, false, null, false, false, false, false, false) : prescriptionsListViewState,
                (mask & 4) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : personalPrescriptionDetailsViewState,
                (mask & 8) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : prescriptionDetailsViewState,
                (mask & 0x10) != 0
                ? new PaginationViewState(true, false, null, false, false, false, null, false, false, false, false, false) : addLocalPrescriptionViewState,
                (mask & 0x20) != 0 ? new CommonViewState(true, false, null, false, false, false, null, null, false) : addPrescriptionViewState);
    }

    /**
     * Intrinsics.areEqual treats two null sub-states as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PrescriptionViewState)) return false;

        PrescriptionViewState that = (PrescriptionViewState) other;

        if (isIdle != that.isIdle) return false;
        if (!Intrinsics.areEqual(prescriptionsListViewState, that.prescriptionsListViewState))
            return false;
        if (!Intrinsics.areEqual(personalPrescriptionDetailsViewState, that.personalPrescriptionDetailsViewState))
            return false;
        if (!Intrinsics.areEqual(prescriptionDetailsViewState, that.prescriptionDetailsViewState))
            return false;
        if (!Intrinsics.areEqual(addLocalPrescriptionViewState, that.addLocalPrescriptionViewState))
            return false;
        return Intrinsics.areEqual(addPrescriptionViewState, that.addPrescriptionViewState);
    }

    /**
     * Calls hashCode on every sub-state directly, so all five must be non-null, as the defaults
     * are. isIdle seeds the value with 1 or 0, and each field is folded in with the usual
     * multiplier of 31.
     */
    @Override
    public int hashCode() {
        int result = isIdle ? 1 : 0;
        result = 31 * result + prescriptionsListViewState.hashCode();
        result = 31 * result + personalPrescriptionDetailsViewState.hashCode();
        result = 31 * result + prescriptionDetailsViewState.hashCode();
        result = 31 * result + addLocalPrescriptionViewState.hashCode();
        result = 31 * result + addPrescriptionViewState.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Fields are listed in the same order as the constructor parameters.
        StringBuilder builder = new StringBuilder();
        builder.append("PrescriptionViewState(");
        builder.append("isIdle=").append(isIdle).append(", ");
        builder.append("getPrescriptionsListViewState=").append(prescriptionsListViewState).append(", ");
        builder.append("getPersonalPrescriptionDetailsViewState=")
                .append(personalPrescriptionDetailsViewState).append(", ");
        builder.append("getPrescriptionDetailsViewState=").append(prescriptionDetailsViewState).append(", ");
        builder.append("addLocalPrescriptionViewState=").append(addLocalPrescriptionViewState).append(", ");
        builder.append("addPrescriptionViewState=");
        // The closing parenthesis follows the last field.
        return   builder.append(addPrescriptionViewState).append(')').toString();
    }
}
