/*
 * Handles back presses on the staff ID screen by popping the navigation stack to one of two home
 * screens, chosen by the saved user's insurance type.
 */
package app.torvadex.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.StaffIdFragment;

public final class StaffIdBackCallback extends OnBackPressedCallback {

    public final StaffIdFragment fragment;

    public StaffIdBackCallback(StaffIdFragment fragment) {
        // Enabled from the start, so it handles back as soon as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        UserModel value = fragment.getViewModel().getPrefRepo().getUserPref().getUserModel();
        Integer insuranceType = value != null ? value.getInsuranceType() : null;
        // Only insurance type 2 returns to the TPA home. Any other value, or no saved user,
        // returns to the LCA home. Passing false keeps that home destination on the stack.
        if (insuranceType == null || insuranceType != 2) {
            FragmentKt.findNavController(fragment)
                    .popBackStack(R.id.homeLcaFragment, false);
        } else {
            FragmentKt.findNavController(fragment)
                    .popBackStack(R.id.homeTpaFragment, false);
        }
    }
}
