/*
 * Navigation action from the subscribe screen to manage-PSP. It carries userTypeId under the
 * "userTypeId" key, the same key ManagePspFragmentArgs.fromBundle reads. equals and hashCode use
 * only that id.
 */
package app.navigation2;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.lorvonex.se7etak.R;

public final class SubscribeToManagePspAction implements NavDirections {
    public final int userTypeId;

    public SubscribeToManagePspAction() {
        // Defaults to 1, the same value ManagePspFragmentArgs uses when the key is absent, so both
        // ends agree when no id is given.
        this(1);
    }

    public SubscribeToManagePspAction(int userTypeId) {
        this.userTypeId = userTypeId;
    }

    @Override
    public int getActionId() {
        return R.id.action_subscribeToProgramFragment_to_managePspFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        bundle.putInt("userTypeId", this.userTypeId);
        return bundle;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SubscribeToManagePspAction)) {
            return false;
        }
        SubscribeToManagePspAction that = (SubscribeToManagePspAction) o;
        return userTypeId == that.userTypeId;
    }

    @Override
    public int hashCode() {
        return Integer.hashCode(userTypeId);
    }

    @Override
    public String toString() {
        return new StringBuilder("ActionSubscribeToProgramFragmentToManagePspFragment(userTypeId=").append(userTypeId).append(')').toString();
    }
}
