/*
 * Navigation action from the prescriptions list to the text details screen, carrying a
 * prescription ID and a dynamic-link flag. Value equality, hashing and toString all use both
 * fields, so two instances built with the same arguments count as the same directions.
 */
package emr.prescriptions.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class PrescriptionTextDetailsDirections implements NavDirections {
    public final int prescriptionId;

    public final boolean fromDynamicLink;

    public PrescriptionTextDetailsDirections(int prescriptionId, boolean fromDynamicLink) {
        this.prescriptionId = prescriptionId;
        this.fromDynamicLink = fromDynamicLink;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrescriptionTextDetailsDirections)) {
            return false;
        }
        PrescriptionTextDetailsDirections other = (PrescriptionTextDetailsDirections) obj;
        return this.prescriptionId == other.prescriptionId && this.fromDynamicLink == other.fromDynamicLink;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_prescriptionsFragment_to_prescriptionTextDetails;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // These bundle keys are the argument names handed to the destination; the flag goes under
        // isFromDynamicLink, not under the field's name.
        bundle.putInt("prescriptionId", this.prescriptionId);
        bundle.putBoolean("isFromDynamicLink", this.fromDynamicLink);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Combines the fields as id * 31 plus 1 when the flag is set: ID 5 with the flag gives
        // 156, and without it 155.
        int hashCode = Integer.hashCode(this.prescriptionId) * 31;
        boolean fromLink = this.fromDynamicLink;
        return hashCode + (fromLink ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionPrescriptionsFragmentToPrescriptionTextDetails(prescriptionId=");
        sb.append(this.prescriptionId);
        sb.append(", isFromDynamicLink=");
        sb.append(this.fromDynamicLink);
        sb.append(')');
        return sb.toString();
    }
}
