/*
 * Navigation directions for the action from editing a medical test to the test lab screen,
 * carrying the selected LabsItem array. Each call to getArguments places that array in a fresh
 * Bundle under the key selectTests.
 */
package app.ui.medicaltest;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionEditMedicalTestToTestLab implements NavDirections {

    public final LabsItem[] selectTests;

    public ActionEditMedicalTestToTestLab(LabsItem[] selectTests) {
        this.selectTests = selectTests;
    }

    /**
     * equals compares the arrays with Intrinsics.areEqual, which falls back to the array's own
     * equals, that is identity, while hashCode and toString read the contents. Two instances
     * holding distinct arrays with equal items are therefore not equal.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ActionEditMedicalTestToTestLab)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.selectTests, ((ActionEditMedicalTestToTestLab) other).selectTests)) {
            return false;
        }
        return true;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_editMedicalTest_to_test_lab;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putParcelableArray("selectTests", this.selectTests);
        return bundle;
    }

    public int hashCode() {
        return Arrays.hashCode(this.selectTests);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ActionEditMedicalTestToTestLab(selectTests=");
        return builder.append(Arrays.toString(this.selectTests)).append(')').toString();
    }
}
