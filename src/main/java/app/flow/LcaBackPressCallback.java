/*
 * Handles the system back press for ServiceFragment by reading the stored user's insurance type
 * through the fragment's view model and popping the navigation back stack to one of two home
 * destinations. Passing true to the superclass enables the callback as soon as it is built.
 */
package app.flow;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.service_lca.presentation.LcaServiceViewModel;
import com.lorvonex.se7etak.service_lca.presentation.ServiceFragment;

public final class LcaBackPressCallback extends OnBackPressedCallback {
    public final ServiceFragment fragment;

    public LcaBackPressCallback(ServiceFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    /**
     * Passing false as the inclusive flag keeps the chosen home on the stack and pops only what
     * sits above it.
     */
    @Override
    public void handleOnBackPressed() {
        // The cast expects getViewModel to return an LcaServiceViewModel; any other type throws
        // ClassCastException here.
        LcaServiceViewModel vm = (LcaServiceViewModel) fragment.getViewModel();
        UserModel userData = vm.getPrefRepo().getUserPref().getUserModel();
        // With no stored user model insuranceType stays null, which also lands on the LCA home.
        Integer insuranceType = userData != null ? userData.getInsuranceType() : null;

        // insurance type 2 returns to the TPA home, any other to the LCA home
        FragmentKt.findNavController(fragment).popBackStack(
                insuranceType != null && insuranceType == 2 ?
                        R.id.homeTpaFragment : R.id.homeLcaFragment, false);
    }
}
