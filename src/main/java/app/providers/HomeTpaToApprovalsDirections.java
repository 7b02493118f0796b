/*
 * Describes the navigation action from the TPA home screen to the approvals or reimbursement
 * request screen, carrying one integer requestTypeId. The navigation controller uses the action id
 * and the argument bundle. Equality, hash and toString depend only on that id.
 */
package app.providers;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class HomeTpaToApprovalsDirections implements NavDirections {
    public final int requestTypeId;

    public HomeTpaToApprovalsDirections(int requestTypeId) {
        this.requestTypeId = requestTypeId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof HomeTpaToApprovalsDirections)) {
            return false;
        }
        HomeTpaToApprovalsDirections other = (HomeTpaToApprovalsDirections) o;
        return this.requestTypeId == other.requestTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_homeTpaFragment_to_approvalsOrReimbursementRequestFragmentV2;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        // The bundle key is the argument name the destination receives.
        bundle.putInt("requestTypeId", this.requestTypeId);
        return bundle;
    }

    @Override
    public int hashCode() {
        // The id serves as its own hash, consistent with equals comparing only this field.
        return this.requestTypeId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("ActionHomeTpaFragmentToApprovalsOrReimbursementRequestFragmentV2(requestTypeId=");
        builder.append(this.requestTypeId);
        builder.append(')');
        return builder.toString();
    }

    public HomeTpaToApprovalsDirections() {
        // With no argument, requestTypeId defaults to 1.
        this(1);
    }
}
