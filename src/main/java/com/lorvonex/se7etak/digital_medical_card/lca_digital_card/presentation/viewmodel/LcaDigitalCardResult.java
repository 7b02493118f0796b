/*
 * Turns loaded data into screen state. Each result wraps one CommonViewState and, when reduced,
 * returns a copy of the previous DigitalMedicalCardViewState with its first flag set to false and
 * exactly one of the three data slots replaced, leaving the other two as they were. Insurance
 * details, provider details and the medical card each go into their own slot, so results arriving
 * in any order do not overwrite each other.
 */
package com.lorvonex.se7etak.digital_medical_card.lca_digital_card.presentation.viewmodel;


import state.CommonViewState;
import com.lorvonex.se7etak.model.DigitalMedicalCardModel;
import com.lorvonex.se7etak.model.InsuranceDetailsModel;
import com.lorvonex.se7etak.model.ProviderDetailsModel;

import kotlin.jvm.internal.DefaultConstructorMarker;

import presentation.state.DigitalMedicalCardViewState;

import app.mvi.Reducer;
import app.mvi.ViewState;

import kotlin.jvm.internal.Intrinsics;

public abstract class LcaDigitalCardResult implements Reducer<DigitalMedicalCardViewState> {

    /**
     * Each result subclass calls this with null; the argument is not read.
     */
    public LcaDigitalCardResult(DefaultConstructorMarker defaultConstructorMarker) {
    }

    public static final class GetInsuranceDetailsResult extends LcaDigitalCardResult {
        /**
         * The insurance-details load state, placed into the fourth slot on reduce.
         */
        public final CommonViewState<InsuranceDetailsModel> viewState;

        public GetInsuranceDetailsResult(CommonViewState<InsuranceDetailsModel> commonViewState) {
            super(null);
            this.viewState = commonViewState;
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            DigitalMedicalCardViewState defaultState = (DigitalMedicalCardViewState) viewState;
            DigitalMedicalCardViewState oldState = (DigitalMedicalCardViewState) viewState2;
            // Both states must be non-null; a null in either throws NullPointerException before
            // any copy is made.
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Under Kotlin's copy$default convention, a set mask bit makes that position keep
            // oldState's value. Here 6 is binary 0110, so the second and third slots are kept, the
            // flag becomes false and the fourth slot takes this result's viewState.
            return DigitalMedicalCardViewState.copy$default(oldState, false, null, null, this.viewState, 6);
        }

        public boolean equals( Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof  GetInsuranceDetailsResult)) {
                return false;
            }
            // Intrinsics.areEqual treats two null values as equal and otherwise defers to
            // CommonViewState's equals.
            return Intrinsics.areEqual(this.viewState,  ((GetInsuranceDetailsResult) obj).viewState);
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("GetInsuranceDetailsResult(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class ProviderDetailsResult extends LcaDigitalCardResult {
        /**
         * Holds the provider-details load state that reduce places into the third slot.
         */
        public final CommonViewState<ProviderDetailsModel> viewState;

        public ProviderDetailsResult(CommonViewState<ProviderDetailsModel> commonViewState) {
            super(null);
            this.viewState = commonViewState;
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            DigitalMedicalCardViewState defaultState = (DigitalMedicalCardViewState) viewState;
            DigitalMedicalCardViewState oldState = (DigitalMedicalCardViewState) viewState2;
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 10 is binary 1010, keeping the second and fourth slots from oldState and
            // putting this viewState in the third.
            return DigitalMedicalCardViewState.copy$default(oldState, false, null, this.viewState, null, 10);
        }

        public boolean equals( Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof  ProviderDetailsResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.viewState,  ((ProviderDetailsResult) obj).viewState);
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("ProviderDetailsResult(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }

    public static final class GetMedicalCardResult extends LcaDigitalCardResult {
        /**
         * Holds the medical-card load state that reduce places into the second slot.
         */
        public final CommonViewState<DigitalMedicalCardModel> viewState;

        public GetMedicalCardResult(CommonViewState<DigitalMedicalCardModel> commonViewState) {
            super(null);
            this.viewState = commonViewState;
        }

        @Override
        public ViewState reduce(ViewState viewState, ViewState viewState2) {
            DigitalMedicalCardViewState defaultState = (DigitalMedicalCardViewState) viewState;
            DigitalMedicalCardViewState oldState = (DigitalMedicalCardViewState) viewState2;
            Intrinsics.checkNotNullParameter(defaultState, "defaultState");
            Intrinsics.checkNotNullParameter(oldState, "oldState");
            // Mask 12 is binary 1100, so the third and fourth slots are kept and this viewState
            // fills the second.
            return DigitalMedicalCardViewState.copy$default(oldState, false, this.viewState, null, null, 12);
        }

        public boolean equals( Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof  GetMedicalCardResult)) {
                return false;
            }
            return Intrinsics.areEqual(this.viewState,  ((GetMedicalCardResult) obj).viewState);
        }

        public int hashCode() {
            return this.viewState.hashCode();
        }

        public String toString() {
            StringBuilder builder = new StringBuilder("GetMedicalCardResult(viewState=");
            builder.append(this.viewState);
            builder.append(')');
            return builder.toString();
        }
    }
}
