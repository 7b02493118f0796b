/*
 * Routes the system back press to the fragment's navigateBack. Passing true to the superclass
 * enables the callback from creation, so once registered it takes the press instead of the default
 * handling.
 */
package garnerel.listeners;

import androidx.activity.OnBackPressedCallback;

import com.lorvonex.se7etak.emr.medical_tests.presentation.add_medical_test.view.GarneRelFragment;

public final class GarneRelBackPressedCallback
extends OnBackPressedCallback {
    public final GarneRelFragment fragment;

    public GarneRelBackPressedCallback(GarneRelFragment garneRelFragment) {
        super(true);
        this.fragment = garneRelFragment;
    }

    @Override
    public void handleOnBackPressed() {
        GarneRelFragment garneRelFragment = this.fragment;
        garneRelFragment.navigateBack();
    }
}
