/*
 * Immutable pair of screen states, one for plain vitals analysis and one for blood-pressure
 * analysis, compared and hashed by value; the masked constructor fills either one with a default
 * CommonViewState2.
 */
package vitals2;


import app.state4.CommonViewState2;

import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisResponse;
import com.lorvonex.se7etak.emr.vital.domain.model.VitalsAnalysisWithBloodPressureResponse;

import kotlin.jvm.internal.Intrinsics;

public final class VitalsViewState {
    public final CommonViewState2<VitalsAnalysisWithBloodPressureResponse> vitalsAnalysisBloodPressureViewState;
    public final CommonViewState2<VitalsAnalysisResponse> vitalsAnalysisViewState;

    public VitalsViewState() {
        // Mask 3 sets both bits, so both nulls are replaced and each instance gets its own fresh
        // default states.
        this((CommonViewState2) null, (CommonViewState2) null, 3);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("VitalsViewState(vitalsAnalysisViewState=");
        builder.append(this.vitalsAnalysisViewState);
        builder.append(", vitalsAnalysisBloodPressureViewState=");
        builder.append(this.vitalsAnalysisBloodPressureViewState);
        builder.append(')');
        return builder.toString();
    }

    public final int hashCode() {
        // No null guard is needed because the constructor rejects nulls; the result is
        // analysisHash * 31 + bloodPressureHash.
        return this.vitalsAnalysisBloodPressureViewState.hashCode() + (this.vitalsAnalysisViewState.hashCode() * 31);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VitalsViewState)) {
            return false;
        }
        VitalsViewState vitalsViewState = (VitalsViewState) obj;
        if (!Intrinsics.areEqual(this.vitalsAnalysisViewState, vitalsViewState.vitalsAnalysisViewState)) {
            return false;
        }
        return Intrinsics.areEqual(this.vitalsAnalysisBloodPressureViewState, vitalsViewState.vitalsAnalysisBloodPressureViewState);
    }

    // Each set bit of mask replaces the matching argument with a default view state.
    public VitalsViewState(CommonViewState2 analysisState, CommonViewState2 bloodPressureState, int mask) {
        // Bit 1 maps to analysisState and bit 2 to bloodPressureState: mask 2 keeps the given
        // analysis state and replaces only the blood-pressure one, and mask 0 keeps both.
        analysisState = (mask & 1) != 0 ? new CommonViewState2(true, false, null, false, false, false, null, null, null, 510) : analysisState;
        if ((mask & 2) != 0) {
            bloodPressureState = new CommonViewState2(true, false, null, false, false, false, null, null, null, 510);
        }
        // A null argument whose bit is clear reaches these checks and throws, so both fields are
        // always non-null.
        Intrinsics.checkNotNullParameter(analysisState, "vitalsAnalysisViewState");
        Intrinsics.checkNotNullParameter(bloodPressureState, "vitalsAnalysisBloodPressureViewState");
        this.vitalsAnalysisViewState = analysisState;
        this.vitalsAnalysisBloodPressureViewState = bloodPressureState;
    }
}
