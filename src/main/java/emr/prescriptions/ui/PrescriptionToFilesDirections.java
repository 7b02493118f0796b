/*
 * Navigation action from the prescriptions list to the files viewer, carrying a route string and a
 * file ID. Value equality, hashing and toString are all built over both fields.
 */
package emr.prescriptions.ui;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

import kotlin.jvm.internal.Intrinsics;

public final class PrescriptionToFilesDirections implements NavDirections {
    public final String route;

    public final int fileId;

    public PrescriptionToFilesDirections(String route, int fileId) {
        this.route = route;
        this.fileId = fileId;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrescriptionToFilesDirections)) {
            return false;
        }
        PrescriptionToFilesDirections other = (PrescriptionToFilesDirections) obj;
        // Routes are compared with a null-tolerant equality, so two null routes match here.
        return Intrinsics.areEqual(this.route, other.route) && this.fileId == other.fileId;
    }

    @Override // androidx.navigation.NavDirections
    public int getActionId() {
        return R.id.action_prescriptionsFragment_to_filesViewFragment;
    }

    @Override // androidx.navigation.NavDirections
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("route", this.route);
        // The file ID is stored under the key id, the same name toString shows.
        bundle.putInt("id", this.fileId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on route directly, so hashing needs a non-null route. For example, file
        // ID 3 adds 3 to route.hashCode() * 31.
        return (this.route.hashCode() * 31) + Integer.hashCode(this.fileId);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ActionPrescriptionsFragmentToFilesViewFragment(route=");
        sb.append(this.route);
        sb.append(", id=");
        sb.append(this.fileId);
        sb.append(')');
        return sb.toString();
    }
}
