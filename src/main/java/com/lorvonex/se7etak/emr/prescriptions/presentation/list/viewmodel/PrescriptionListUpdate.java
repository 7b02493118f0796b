/*
 * Applies one new piece of view state to the prescriptions screen state per update. Callers pass
 * generic ViewState values to the Reducer method, which casts both and forwards to the typed
 * abstract reduce. Each subclass implements that with PrescriptionViewState.copy on oldState,
 * passing false as the leading boolean, its carried viewState in one argument slot, nulls
 * elsewhere and a bit mask naming which parts keep their old value. Equality and hashing of every
 * update depend only on that carried viewState.
 */
package com.lorvonex.se7etak.emr.prescriptions.presentation.list.viewmodel;

import state.CommonViewState;
import com.lorvonex.core_mvi.presentation.view_state.PaginationViewState;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PersonalPrescriptionDetails;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.Prescription;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.PrescriptionDetailsResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.mvi.Reducer;
import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;


import prescriptions.PrescriptionViewState;

public abstract class PrescriptionListUpdate implements Reducer<PrescriptionViewState> {
    /**
     * The marker is ignored, and every subclass passes null for it.
     */
    public PrescriptionListUpdate(DefaultConstructorMarker marker) {
    }

    /**
     * Returns a new state built from oldState; each override checks both states and throws on null
     * before copying.
     */
    public abstract PrescriptionViewState reduce(PrescriptionViewState defaultState, PrescriptionViewState oldState);

    /** The view model's reducer call, on the prescriptions state. */
    @Override
    public ViewState reduce(ViewState defaultState, ViewState oldState) {
        // Casts both states first, so a ViewState that is not a PrescriptionViewState throws
        // ClassCastException before any subclass code runs.
        return reduce((PrescriptionViewState) defaultState, (PrescriptionViewState) oldState);
    }

    /**
     * Carries a CommonViewState of Prescription, which reduce places in the last argument slot of
     * copy.
     */
    public static final class AddPrescriptions extends PrescriptionListUpdate {
        public final CommonViewState<Prescription> viewState;

        public AddPrescriptions(CommonViewState<Prescription> viewState) {
            super((DefaultConstructorMarker)null);
            this.viewState = viewState;
        }

        // The mask marks which fields keep their value from oldState.
        @Override
        public PrescriptionViewState reduce(PrescriptionViewState defaultState, PrescriptionViewState oldState) {
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 30 is 2+4+8+16, so the four null middle arguments keep their old values, while
            // bits 1 and 32 stay clear: the leading boolean becomes false and the last slot takes
            // this.viewState.
            return PrescriptionViewState.copy(oldState, false, (PaginationViewState)null, (CommonViewState)null, (CommonViewState)null, (PaginationViewState)null, this.viewState, 30);
        }

        @Override
        public String toString() {
            return new StringBuilder("AddPrescriptions(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListUpdate.AddPrescriptions) {
                    PrescriptionListUpdate.AddPrescriptions that = (PrescriptionListUpdate.AddPrescriptions)other;
                    if (Intrinsics.areEqual(this.viewState, that.viewState)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class GetPrescriptionsList extends PrescriptionListUpdate {
        public final PaginationViewState<Prescription> viewState;

        public GetPrescriptionsList(PaginationViewState<Prescription> viewState) {
            super((DefaultConstructorMarker)null);
            this.viewState = viewState;
        }

        @Override
        public PrescriptionViewState reduce(PrescriptionViewState defaultState, PrescriptionViewState oldState) {
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 60 is 4+8+16+32, leaving bits 1 and 2 clear, so only the leading boolean
            // (false) and the first pagination slot (this.viewState) change.
            return PrescriptionViewState.copy(oldState, false, this.viewState, (CommonViewState)null, (CommonViewState)null, (PaginationViewState)null, (CommonViewState)null, 60);
        }

        @Override
        public String toString() {
            return new StringBuilder("GetPrescriptionsList(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListUpdate.GetPrescriptionsList) {
                    PrescriptionListUpdate.GetPrescriptionsList that = (PrescriptionListUpdate.GetPrescriptionsList)other;
                    if (Intrinsics.areEqual(this.viewState, that.viewState)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class PersonalPrescriptionDetailsUpdate extends PrescriptionListUpdate {
        public final CommonViewState<PersonalPrescriptionDetails> viewState;

        public PersonalPrescriptionDetailsUpdate(CommonViewState<PersonalPrescriptionDetails> viewState) {
            super((DefaultConstructorMarker)null);
            this.viewState = viewState;
        }

        @Override
        public PrescriptionViewState reduce(PrescriptionViewState defaultState, PrescriptionViewState oldState) {
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 58 is 2+8+16+32, leaving bits 1 and 4 clear, so the leading boolean becomes
            // false and the first CommonViewState slot takes this.viewState.
            return PrescriptionViewState.copy(oldState, false, (PaginationViewState)null, this.viewState, (CommonViewState)null, (PaginationViewState)null, (CommonViewState)null, 58);
        }

        @Override
        public String toString() {
            // The text label is GetPersonalPrescriptionDetails, not the class name, so logs show
            // that label for this update.
            return new StringBuilder("GetPersonalPrescriptionDetails(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public int hashCode() {
            return this.viewState.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate) {
                    PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate that = (PrescriptionListUpdate.PersonalPrescriptionDetailsUpdate)other;
                    if (Intrinsics.areEqual(this.viewState, that.viewState)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }

    public static final class PrescriptionDetailsUpdate extends PrescriptionListUpdate {
        public final CommonViewState<PrescriptionDetailsResponse> viewState;

        public PrescriptionDetailsUpdate(CommonViewState<PrescriptionDetailsResponse> viewState) {
            super((DefaultConstructorMarker)null);
            this.viewState = viewState;
        }

        @Override
        public PrescriptionViewState reduce(PrescriptionViewState defaultState, PrescriptionViewState oldState) {
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 54 is 2+4+16+32, leaving bits 1 and 8 clear, so the leading boolean becomes
            // false and the second CommonViewState slot takes this.viewState.
            return PrescriptionViewState.copy(oldState, false, (PaginationViewState)null, (CommonViewState)null, this.viewState, (PaginationViewState)null, (CommonViewState)null, 54);
        }

        @Override
        public String toString() {
            // Prints as GetPrescriptionDetails, not as the class name PrescriptionDetailsUpdate.
            return new StringBuilder("GetPrescriptionDetails(viewState=").append(this.viewState).append(')').toString();
        }

        @Override
        public int hashCode() {
            // hashCode calls viewState.hashCode() directly, so hashing needs a non-null viewState;
            // equals compares it null-safely.
            return this.viewState.hashCode();
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof PrescriptionListUpdate.PrescriptionDetailsUpdate) {
                    PrescriptionListUpdate.PrescriptionDetailsUpdate that = (PrescriptionListUpdate.PrescriptionDetailsUpdate)other;
                    if (Intrinsics.areEqual(this.viewState, that.viewState)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }
    }
}
