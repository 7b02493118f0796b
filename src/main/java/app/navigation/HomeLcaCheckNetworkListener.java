/*
 * Shared click handler for two buttons on the LCA home screen, chosen by type. Type 0 logs a
 * check-network event, then either opens TorvaDex for insurance types 1 and 2 or shows the staff
 * id sheet. Any other type reloads the view model's data.
 */
package app.navigation;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.shared_pref.model.UserModel;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaViewModel;

import kotlin.Pair;

public final class HomeLcaCheckNetworkListener implements View.OnClickListener {
    // 0 checks the network, any other value asks the view model to reload
    public final int type;
    public final HomeLcaFragment fragment;

    public HomeLcaCheckNetworkListener(HomeLcaFragment homeLcaFragment, int type) {
        this.type = type;
        this.fragment = homeLcaFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeLcaFragment this$0 = this.fragment;
        switch (type) {
            case 0:
                // The event bundle records the user's city name and whether the user is
                // authenticated.
                this$0.getLogEventManager().logEvent("check_network_from_home", BundleKt.bundleOf(new Pair("UserCity", ((HomeLcaViewModel) this$0.getViewModel()).cityName),
                        new Pair("UserAuthenticated", ((HomeLcaViewModel) this$0.getViewModel()).getPrefRepo().userState.isAuthenticated())));
                UserModel user = ((HomeLcaViewModel) this$0.getViewModel()).getPrefRepo().userState.getUser();
                if (user != null) {
                    // Insurance types 1 and 2 go straight to the network providers
                    if (user.getInsuranceType() == 1 || user.getInsuranceType() == 2) {
                        // No staff id is passed; the directions mark the screen as nested with the
                        // bottom navigation shown.
                        ActionHomeLcaFragmentToTorvaDexDirections directions = new ActionHomeLcaFragmentToTorvaDexDirections(null, true, true);
                        FragmentKt.findNavController(this$0).navigate(directions);
                    } else {
                        this$0.showStaffIdBottomSheet();
                    }
                }
                // The user is read again here, so a signed-out user, for whom the block above is
                // skipped, still gets the staff id sheet.
                if (((HomeLcaViewModel) this$0.getViewModel()).getPrefRepo().userState.getUser() == null) {
                    this$0.showStaffIdBottomSheet();
                }
                return;
            // Every type other than 0 ends up here, not only 1.
            default:
                ((HomeLcaViewModel) this$0.getViewModel()).reload();
        }
    }
}
