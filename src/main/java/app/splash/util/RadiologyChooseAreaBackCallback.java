/*
 * Sends a back press on the radiology area-and-provider fragment straight to its NavController,
 * popping one entry from the back stack.
 */
package app.splash.util;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.prilania.presentation.fragment.RadiologyChooseAreaAndProviderFragment;

public final class RadiologyChooseAreaBackCallback extends OnBackPressedCallback {
    public final RadiologyChooseAreaAndProviderFragment fragment;
    public RadiologyChooseAreaBackCallback(RadiologyChooseAreaAndProviderFragment fragment) {
        // Passing true enables the callback from construction, so it takes back presses as soon as
        // it is registered.
        super(true);
        this.fragment = fragment;
    }
    @Override // androidx.activity.OnBackPressedCallback
    public void handleOnBackPressed() {
        FragmentKt.findNavController(this.fragment).popBackStack();
    }
}
