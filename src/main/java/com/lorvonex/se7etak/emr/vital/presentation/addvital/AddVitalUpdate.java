/*
 * Turns the results of the add, edit and delete vital operations, and the form's button validity,
 * into reducers over VitalViewState. Each update's reduce takes the current state and returns a
 * copy made through VitalViewState.copy in which one part is replaced. That part is the add, edit
 * or delete CommonViewState, or the button-enabled flag, and the integer passed last marks the
 * parts kept from the current state. Equality and hashing depend only on the carried value, so two
 * updates with equal payloads compare equal.
 */
package com.lorvonex.se7etak.emr.vital.presentation.addvital;

import state.CommonViewState;
import com.lorvonex.se7etak.emr.vital.domain.model.Vital;

import app.mvi.Reducer;

import app.mvi.ViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import app.emr.presentation.VitalViewState;

public abstract class AddVitalUpdate implements Reducer<VitalViewState> {

    public static final class ShowAddVitalUpdate extends AddVitalUpdate {

        /**
         * Held as given and placed into the add-vital part of the next state; equals and hashCode
         * use it alone.
         */
        public final CommonViewState<Vital> viewState;

        public ShowAddVitalUpdate(CommonViewState<Vital> viewState) {
            super(null);
            this.viewState = viewState;
        }

        // The mask keeps every field of the current state except the one passed in.
        @Override
        public ViewState reduce(ViewState default_, ViewState current) {
            // 27 is binary 11011, and of the five state arguments only bit 2 is clear, matching
            // the third one. So the new add-vital viewState is taken, while the two booleans and
            // the edit and delete states come from current.
            return VitalViewState.copy((VitalViewState)current, false, false, viewState, null, null, 27);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AddVitalUpdate.ShowAddVitalUpdate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.viewState, ((AddVitalUpdate.ShowAddVitalUpdate) other).viewState)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("AddVital(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ShowEditVitalUpdate extends AddVitalUpdate {

        public final CommonViewState<Vital> viewState;

        public ShowEditVitalUpdate(CommonViewState<Vital> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public ViewState reduce(ViewState default_, ViewState current) {
            // 23 is binary 10111, clearing only bit 3, the fourth argument, so only the edit-vital
            // state is replaced. The cast requires current to be a VitalViewState.
            return VitalViewState.copy((VitalViewState) current, false, false, null, viewState, null, 23);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AddVitalUpdate.ShowEditVitalUpdate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.viewState, ((AddVitalUpdate.ShowEditVitalUpdate) other).viewState)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("EditVital(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ShowDeleteVitalUpdate extends AddVitalUpdate {

        public final CommonViewState<Vital> viewState;

        public ShowDeleteVitalUpdate(CommonViewState<Vital> viewState) {
            super(null);
            this.viewState = viewState;
        }

        @Override
        public ViewState reduce(ViewState default_, ViewState current) {
            // 15 is binary 01111, clearing only bit 4, so only the fifth argument, the
            // delete-vital state, is replaced.
            return VitalViewState.copy((VitalViewState) current, false, false, null, null, viewState, 15);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AddVitalUpdate.ShowDeleteVitalUpdate)) {
                    return false;
                }

                if (!Intrinsics.areEqual(this.viewState, ((AddVitalUpdate.ShowDeleteVitalUpdate) other).viewState)) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("DeleteVital(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class SetButtonValidationUpdate extends AddVitalUpdate {

        public final boolean isButtonEnabled;

        public SetButtonValidationUpdate(boolean isButtonEnabled) {
            super(null);
            this.isButtonEnabled = isButtonEnabled;
        }

        @Override
        public ViewState reduce(ViewState default_, ViewState current) {
            // 29 is binary 11101, clearing only bit 1. So isButtonEnabled replaces the flag, while
            // the first boolean and all three CommonViewStates stay as in current.
            return VitalViewState.copy((VitalViewState) current, false, this.isButtonEnabled, null, null, null, 29);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AddVitalUpdate.SetButtonValidationUpdate)) {
                    return false;
                }

                if (this.isButtonEnabled != ((AddVitalUpdate.SetButtonValidationUpdate) other).isButtonEnabled) {
                    return false;
                }
            }

            return true;
        }

        public int hashCode() {
            // Gives 1 when enabled and 0 otherwise, so the hash agrees with equals, which compares
            // only the flag.
            int hash = this.isButtonEnabled ? 1 : 0;
            if(hash != 0) hash = 1;
            return hash;
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ButtonValidation(isButtonEnabled=");
            builder.append(this.isButtonEnabled);
            builder.append(')');
            return builder.toString();
        }
    }

    /**
     * The marker argument is ignored; every subclass shown passes null.
     */
    public AddVitalUpdate(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
