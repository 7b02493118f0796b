/*
 * Describes the navigation step to the test-lab destination, carrying an array of LabsItem under
 * the key "selectTests". The array is kept by reference and written into each new Bundle as a
 * Parcelable array.
 */
package garnerel.listeners;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.emr.prescriptions.domain.model.LabsItem;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class ActionToTestLab implements NavDirections {
  public final LabsItem[] tests;

  public ActionToTestLab(LabsItem[] tests) {
    this.tests = tests;
  }

  @Override
  public int getActionId() {
    return R.id.action_garneRel_to_test_lab;
  }

  @Override
  public Bundle getArguments() {
    Bundle arguments = new Bundle();
    arguments.putParcelableArray("selectTests", this.tests);
    return arguments;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ActionToTestLab that = (ActionToTestLab) object;
    // Intrinsics.areEqual falls back to the array's own equals, which is identity. Two instances
    // therefore match only when they share one array or both hold null. Hashing the contents stays
    // consistent with that.
    if (!Intrinsics.areEqual(tests, that.tests)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(tests);
  }

  @Override
  public String toString() {
    return "ActionGarneRelToTestLab(selectTests=" + Arrays.toString(tests) + ")";
  }
}
