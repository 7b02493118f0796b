/*
 * Back-press handler for LcaRequestsFragment. It pops the navigation back stack to a home
 * destination chosen from the current user's insurance type, which it reads through the fragment's
 * LcaRequestsViewModel.
 */
package app.velnoria;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.lca_request.presentation.view.LcaRequestsFragment;
import com.lorvonex.se7etak.lca_request.presentation.viewmodel.LcaRequestsViewModel;

public final class BackPressCallback extends OnBackPressedCallback {

    @Override
    public void handleOnBackPressed() {
        // A missing user leaves insuranceType null, which falls through to the LCA home.
        UserModel user = ((LcaRequestsViewModel)fragment.getViewModel()).getCurrentUser();
        Integer insuranceType;
        if (user != null) {
            insuranceType = user.getInsuranceType();
        } else {
            insuranceType = null;
        }

        // Insurance type 2 returns to the TPA home, any other to the LCA home.
        NavController navController;
        int destinationId;
        if (insuranceType == null || insuranceType.intValue() != 2) {
            navController = FragmentKt.findNavController(fragment);
            destinationId = R.id.homeLcaFragment;
        } else {
            navController = FragmentKt.findNavController(fragment);
            destinationId = R.id.homeTpaFragment;
        }

        // Passing false keeps the destination itself on the stack; if the destination is not on
        // the stack, NavController pops nothing.
        navController.popBackStack(destinationId, false);
    }

    public final LcaRequestsFragment fragment;

    public BackPressCallback(LcaRequestsFragment fragment) {
        // true enables the callback at once, so it takes every back press while it is registered.
        super(true);
        this.fragment = fragment;
    }
}
