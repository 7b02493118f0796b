/*
 * Back-press handler that is enabled from construction. It pops the navigation back stack to a
 * home destination chosen from the current user's insurance type.
 */
package app.profile.ui;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.profile.presentation.ProfileFragment;
import com.lorvonex.se7etak.profile.presentation.ProfileViewModel;

public final class ProfileBackPressedCallback extends OnBackPressedCallback {
    public final ProfileFragment fragment;

    public ProfileBackPressedCallback(ProfileFragment profileFragment) {
        super(true);
        this.fragment = profileFragment;
    }

    @Override
    public void handleOnBackPressed() {
        Integer valueOf;
        // With no current user, valueOf stays null and the LCA home is chosen.
        UserModel value = ((ProfileViewModel) this.fragment.getViewModel()).getCurrentUser();
        if (value != null) {
            valueOf = value.getInsuranceType();
        } else {
            valueOf = null;
        }
        // Insurance type 2 goes back to the TPA home, any other to the LCA home.
        if (valueOf != null && valueOf.intValue() == 2) {
            // inclusive false keeps the home destination itself on the stack. Example: type 2
            // returns to homeTpaFragment, while type 3 or no user returns to homeLcaFragment.
            FragmentKt.findNavController(this.fragment).popBackStack(R.id.homeTpaFragment, false);
            return;
        }
        FragmentKt.findNavController(this.fragment).popBackStack(R.id.homeLcaFragment, false);
    }
}
