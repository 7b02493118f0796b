/*
 * Shared click handler for two buttons on the LCA home screen, selected by type. Type 0 goes to
 * the login destination directly, and any other value logs an event and follows the action to the
 * emergency screen.
 */
package app.navigation;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;

public final class HomeLcaClickListener implements View.OnClickListener {
    // 0 opens the login screen, any other value the emergency screen
    public final int type;
    public final HomeLcaFragment fragment;

    public HomeLcaClickListener(HomeLcaFragment homeLcaFragment, int type) {
        this.type = type;
        this.fragment = homeLcaFragment;
    }

    @Override
    public final void onClick(View view) {
        HomeLcaFragment this$0 = this.fragment;
        switch (type) {
            case 0:
                // This navigates by destination id rather than by an action, so it carries no
                // arguments.
                FragmentKt.findNavController(this$0).navigate(R.id.loginFragment);
                return;
            default:
                // The event is logged with an empty bundle before navigation, so it is recorded
                // even if navigate fails.
                this$0.logEvent("emergency_from_home_screen", BundleKt.bundleOf());
                FragmentKt.findNavController(this$0)
                        .navigate(new ActionOnlyNavDirections(R.id.action_homeLcaFragment_to_emergencyFragment));
        }
    }
}
