/*
 * Handles the system back press on the LCA home screen. If the subscription success bottom sheet
 * is showing, it closes the sheet and relaunches HostActivity; in every other case it just
 * finishes the current activity.
 */
package app.navigation;

import android.content.Intent;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;

import com.lorvonex.se7etak.home.presentaion.HostActivity;
import com.lorvonex.se7etak.home.presentaion.home_lca.HomeLcaFragment;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public final class HomeLcaBackCallback extends OnBackPressedCallback {
    public final HomeLcaFragment fragment;

    public HomeLcaBackCallback(HomeLcaFragment homeLcaFragment) {
        // Passing true enables the callback as soon as it is created, so it intercepts back
        // without a later setEnabled call.
        super(true);
        this.fragment = homeLcaFragment;
    }

    @Override
    public void handleOnBackPressed() {
        Fragment bottomSheet = this.fragment.subscriptionSuccessBottomSheet;
        // The sheet field stays null until a sheet is created, so the null check must come before
        // isVisible.
        if (bottomSheet != null) {
            if (bottomSheet.isVisible()) {
                // Close the success sheet and restart the host screen
                BottomSheetDialogFragment successSheet = this.fragment.subscriptionSuccessBottomSheet;
                successSheet.dismiss();
                Fragment host = this.fragment;
                // Starting HostActivity before finishing the current activity keeps the user in
                // the app instead of dropping them out of it.
                host.startActivity(new Intent(host.requireActivity(), HostActivity.class));
                host.requireActivity().finish();
                return;
            }
        }
        // Reached when there is no sheet or it is hidden, so back leaves the screen.
        this.fragment.requireActivity().finish();
    }
}
