/*
 * Holds the four navigation arguments of the vitals chart screen, a vital type id and three JSON
 * strings, and reads them from a Bundle. fromBundle requires every key and fails on the first one
 * missing. equals, hashCode and toString treat an instance as a value over all four fields.
 */
package app.vitals.chart;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import kotlin.jvm.internal.Intrinsics;

public final class VitalsChartArgs implements NavArgs {
    public final int vitalTypeId;
    public final String vitalsAnalysisJson;
    public final String vitalsAnalysisWithBloodPressureJson;
    public final String xAxisLabelJson;

    public VitalsChartArgs(int vitalTypeId, String vitalsAnalysisJson, String vitalsAnalysisWithBloodPressureJson, String xAxisLabelJson) {
        this.vitalTypeId = vitalTypeId;
        this.vitalsAnalysisJson = vitalsAnalysisJson;
        this.vitalsAnalysisWithBloodPressureJson = vitalsAnalysisWithBloodPressureJson;
        this.xAxisLabelJson = xAxisLabelJson;
    }

    public static final VitalsChartArgs fromBundle(Bundle bundle) {
        // Sets the class loader before any read so the Bundle can unmarshal its contents with this
        // app's classes.
        bundle.setClassLoader(VitalsChartArgs.class.getClassLoader());
        // Keys are checked in declaration order and the first one missing throws; only presence is
        // checked, so a key stored with a null string yields a null field.
        if (!bundle.containsKey("vitalTypeId")) {
            throw new IllegalArgumentException("Required argument \"vitalTypeId\" is missing and does not have an android:defaultValue");
        }
        // Reached only after containsKey, so the 0 default for an absent key never applies here,
        // though a key holding a non-int value would still read as 0.
        int vitalTypeId = bundle.getInt("vitalTypeId");
        if (!bundle.containsKey("vitalsAnalysisJson")) {
            throw new IllegalArgumentException("Required argument \"vitalsAnalysisJson\" is missing and does not have an android:defaultValue");
        }
        String vitalsAnalysisJson = bundle.getString("vitalsAnalysisJson");
        if (!bundle.containsKey("vitalsAnalysisWithBloodPressureJson")) {
            throw new IllegalArgumentException("Required argument \"vitalsAnalysisWithBloodPressureJson\" is missing and does not have an android:defaultValue");
        }
        String vitalsAnalysisWithBloodPressureJson = bundle.getString("vitalsAnalysisWithBloodPressureJson");
        if (!bundle.containsKey("xAxisLabelJson")) {
            throw new IllegalArgumentException("Required argument \"xAxisLabelJson\" is missing and does not have an android:defaultValue");
        }
        String xAxisLabelJson = bundle.getString("xAxisLabelJson");
        return new VitalsChartArgs(vitalTypeId, vitalsAnalysisJson, vitalsAnalysisWithBloodPressureJson, xAxisLabelJson);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof VitalsChartArgs)) {
            return false;
        }
        VitalsChartArgs vitalsChartArgs = (VitalsChartArgs) other;
        if (this.vitalTypeId != vitalsChartArgs.vitalTypeId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe: two null strings count as equal, while null against
        // any string does not.
        if (!Intrinsics.areEqual(this.vitalsAnalysisJson, vitalsChartArgs.vitalsAnalysisJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vitalsAnalysisWithBloodPressureJson, vitalsChartArgs.vitalsAnalysisWithBloodPressureJson)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.xAxisLabelJson, vitalsChartArgs.xAxisLabelJson)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the four fields, with null strings counting as 0 and
        // Integer.hashCode returning the int itself. With vitalTypeId 2 and all strings null:
        // 2*31=62, 62*31=1922, 1922*31=59582.
        int hashCode = Integer.hashCode(this.vitalTypeId) * 31;
        String analysisJson = this.vitalsAnalysisJson;
        int lastHash = 0;
        int hashCode2 = (hashCode + (analysisJson == null ? 0 : analysisJson.hashCode())) * 31;
        String bloodPressureJson = this.vitalsAnalysisWithBloodPressureJson;
        int hashCode3 = (hashCode2 + (bloodPressureJson == null ? 0 : bloodPressureJson.hashCode())) * 31;
        String xAxisLabels = this.xAxisLabelJson;
        if (xAxisLabels != null) {
            lastHash = xAxisLabels.hashCode();
        }
        return hashCode3 + lastHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // The text begins with VitalsLandScapeFragmentArgs instead of this class's name, and the
        // JSON strings print in full, with null as "null".
        sb.append("VitalsLandScapeFragmentArgs(vitalTypeId=");
        sb.append(this.vitalTypeId);
        sb.append(", vitalsAnalysisJson=");
        sb.append(this.vitalsAnalysisJson);
        sb.append(", vitalsAnalysisWithBloodPressureJson=");
        sb.append(this.vitalsAnalysisWithBloodPressureJson);
        sb.append(", xAxisLabelJson=");
        sb.append(this.xAxisLabelJson);
        sb.append(')');
        return sb.toString();
    }
}
