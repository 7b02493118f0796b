/*
 * Shows or hides the host activity's bottom navigation each time the navigation controller moves
 * to a new destination, based only on the destination's id.
 */
package home.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import app.ui.binding2.BottomNavBinding;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.home.presentaion.HostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HostNavigationListener implements NavController.OnDestinationChangedListener {
    public final HostActivity host;

    public HostNavigationListener(HostActivity hostActivity) {
        this.host = hostActivity;
    }

    @Override
    public final void onDestinationChanged(NavController navController, NavDestination destination, Bundle bundle) {
        boolean visible;
        HostActivity hostActivity = this.host;
        Intrinsics.checkNotNullParameter(hostActivity, "this$0");
        Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(destination, "destination");
        int id = destination.getId();
        FrameLayout frameLayout = ((BottomNavBinding) hostActivity.getBinding()).bottomNavigationView;
        // The bottom navigation is shown only on the top-level destinations
        switch (id) {
            case R.id.homeLcaFragment:
            case R.id.homeTpaFragment:
            case R.id.lcaRequestsFragment:
            case R.id.lcaServiceFragment:
            case R.id.torvaDexFragment:
            case R.id.profileFragment:
            case R.id.staffIdFragment:
                visible = true;
                break;
            default:
                visible = false;
                break;
        }
        // GONE rather than INVISIBLE, so the hidden bar takes no layout space. For example,
        // arriving at profileFragment shows it, and any id outside the seven listed cases hides
        // it.
        frameLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
