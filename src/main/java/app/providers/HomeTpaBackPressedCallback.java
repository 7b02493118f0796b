/*
 * Back-press handler for the TPA home screen that finishes the whole hosting activity instead of
 * popping back inside it. It is enabled from construction.
 */
package app.providers;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;

public final class HomeTpaBackPressedCallback extends OnBackPressedCallback {
    public final HomeTpaFragment fragment;

    public HomeTpaBackPressedCallback(HomeTpaFragment homeTpaFragment) {
        super(true);
        this.fragment = homeTpaFragment;
    }

    @Override
    public void handleOnBackPressed() {
        this.fragment.requireActivity().finish();
    }
}
