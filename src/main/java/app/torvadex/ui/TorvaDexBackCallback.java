/*
 * Handles back presses on the TorvaDex container in priority order. It leaves filtering first,
 * then navigates up if the screen was opened nested. Otherwise it pops to the home screen that
 * matches the user's insurance type.
 */
package app.torvadex.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.network_providers.staff_id.presentation.TorvaDexContainerFragment;

public final class TorvaDexBackCallback extends OnBackPressedCallback {

    public final TorvaDexContainerFragment fragment;

    public TorvaDexBackCallback(TorvaDexContainerFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        if (fragment.getViewModel().isFiltering) {
            // Resets paging to the first page before the list is shown again and the loaded
            // branches are cleared.
            fragment.getViewModel().currentPage = 1;
            fragment.showListFragment();
            fragment.getViewModel().clearBranches();
        } else if (fragment.getArgs().isNested) {
            FragmentKt.findNavController(fragment).navigateUp();
        } else {
            UserModel value = fragment.getViewModel().getPrefRepo().getUserPref().getUserModel();
            Integer insuranceType = value != null ? value.getInsuranceType() : null;
            // Insurance type 2 goes to the TPA home. Anything else, including no saved user, goes
            // to the LCA home.
            if (insuranceType == null || insuranceType != 2) {
                FragmentKt.findNavController(fragment)
                        .popBackStack(R.id.homeLcaFragment, false);
            } else {
                FragmentKt.findNavController(fragment)
                        .popBackStack(R.id.homeTpaFragment, false);
            }
        }
    }
}
