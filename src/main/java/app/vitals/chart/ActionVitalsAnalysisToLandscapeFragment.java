/*
 * Describes one navigation step from the vitals analysis screen to the landscape chart by pairing
 * an action id with four arguments: an int vital type and three JSON strings. A NavController
 * reads getActionId to pick the action and getArguments to fill the destination's argument Bundle.
 * equals, hashCode and toString cover all four fields, so two instances holding equal values count
 * as the same direction.
 */
package app.vitals.chart;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class ActionVitalsAnalysisToLandscapeFragment implements NavDirections {
    public final int vitalTypeId;

    public final String vitalsAnalysisJson;

    public final String vitalsAnalysisWithBloodPressureJson;

    public final String xAxisLabelJson;

    /**
     * Any of the three strings may be null; getArguments and equals both accept null values.
     */
    public ActionVitalsAnalysisToLandscapeFragment(int vitalTypeId, String vitalsAnalysisJson, String vitalsAnalysisWithBloodPressureJson, String xAxisLabelJson) {
        this.vitalTypeId = vitalTypeId;
        this.vitalsAnalysisJson = vitalsAnalysisJson;
        this.vitalsAnalysisWithBloodPressureJson = vitalsAnalysisWithBloodPressureJson;
        this.xAxisLabelJson = xAxisLabelJson;
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; the current destination in the graph must offer
        // this action, or NavController rejects the navigate call.
        return R.id.action_vitalsAnalysisFragment_to_vitalsLandScapeFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        // These keys must match the argument names the landscape destination reads; renaming one
        // here leaves that argument unset on the other side.
        result.putInt("vitalTypeId", this.vitalTypeId);
        result.putString("vitalsAnalysisJson", this.vitalsAnalysisJson);
        result.putString("vitalsAnalysisWithBloodPressureJson", this.vitalsAnalysisWithBloodPressureJson);
        result.putString("xAxisLabelJson", this.xAxisLabelJson);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionVitalsAnalysisToLandscapeFragment)) {
            return false;
        }
        ActionVitalsAnalysisToLandscapeFragment that = (ActionVitalsAnalysisToLandscapeFragment) other;
        if (this.vitalTypeId != that.vitalTypeId) {
            return false;
        }
        // Null-safe comparison: two nulls are equal, and a null never equals a string.
        if (!Intrinsics.areEqual(this.vitalsAnalysisJson, that.vitalsAnalysisJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalsAnalysisWithBloodPressureJson, that.vitalsAnalysisWithBloodPressureJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xAxisLabelJson, that.xAxisLabelJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Works out to ((h(vitalTypeId)*31 + h(a))*31 + h(b))*31 + h(c), where null hashes to 0,
        // int overflow wraps, and the locals are reused between steps. Example: vitalTypeId 1 with
        // three null strings gives 31, then 961, then 29791, which is returned.
        int result = Integer.hashCode(this.vitalTypeId) * 31;
        String value = this.vitalsAnalysisJson;
        int hash;
        if (value == null) {
            hash = 0;
        } else {
            hash = value.hashCode();
        }
        hash = (result + hash) * 31;
        value = this.vitalsAnalysisWithBloodPressureJson;
        if (value == null) {
            result = 0;
        } else {
            result = value.hashCode();
        }
        result = (hash + result) * 31;
        value = this.xAxisLabelJson;
        if (value != null) {
            hash = value.hashCode();
        } else {
            hash = 0;
        }
        return result + hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionVitalsAnalysisFragmentToVitalsLandScapeFragment(vitalTypeId=");
        builder.append(this.vitalTypeId);
        builder.append(", vitalsAnalysisJson=");
        builder.append(this.vitalsAnalysisJson);
        builder.append(", vitalsAnalysisWithBloodPressureJson=");
        builder.append(this.vitalsAnalysisWithBloodPressureJson);
        builder.append(", xAxisLabelJson=");
        builder.append(this.xAxisLabelJson);
        builder.append(')');
        return builder.toString();
    }
}
