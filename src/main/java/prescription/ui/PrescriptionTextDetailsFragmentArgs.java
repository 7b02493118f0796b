/*
 * Carries the prescription details screen's navigation arguments: a required prescription id and
 * an optional dynamic-link flag. fromBundle reads both from a Bundle, and equals, hashCode and
 * toString treat the two fields as a value pair.
 */
package prescription.ui;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import auth.navigation.BundleUtils;

public final class PrescriptionTextDetailsFragmentArgs implements NavArgs {

  public final int prescriptionId;
  public final boolean isFromDynamicLink;

  public PrescriptionTextDetailsFragmentArgs(int prescriptionId, boolean isFromDynamicLink) {
    this.prescriptionId = prescriptionId;
    this.isFromDynamicLink = isFromDynamicLink;
  }

  public static final PrescriptionTextDetailsFragmentArgs fromBundle(Bundle bundle) {
    // A bundle without prescriptionId is rejected, because that argument has no default value.
    if (!BundleUtils.hasKey(bundle, "bundle", PrescriptionTextDetailsFragmentArgs.class, "prescriptionId")) {
      throw new IllegalArgumentException("Required argument \"prescriptionId\" is missing and does not have an android:defaultValue");
    } else {
      int prescriptionId = bundle.getInt("prescriptionId");
      // A missing isFromDynamicLink key defaults to false.
      boolean isFromDynamicLink = bundle.containsKey("isFromDynamicLink") ? bundle.getBoolean("isFromDynamicLink") : false;
      return new PrescriptionTextDetailsFragmentArgs(prescriptionId, isFromDynamicLink);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof PrescriptionTextDetailsFragmentArgs)) return false;
    PrescriptionTextDetailsFragmentArgs other = (PrescriptionTextDetailsFragmentArgs) o;
    if (prescriptionId != other.prescriptionId) return false;
    return isFromDynamicLink == other.isFromDynamicLink;
  }

  @Override
  public int hashCode() {
    // Example: prescriptionId 5 and isFromDynamicLink true give 31 * 5 + 1 = 156.
    int result = Integer.hashCode(prescriptionId);
    result = 31 * result + (isFromDynamicLink ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    return "PrescriptionTextDetailsFragmentArgs(prescriptionId=" + prescriptionId + ", isFromDynamicLink=" + isFromDynamicLink + ')';
  }
}
