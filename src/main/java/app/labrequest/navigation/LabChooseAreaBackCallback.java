/*
 * Back-press handler for the area-and-provider screen that pops that fragment's navigation back
 * stack.
 */
package app.labrequest.navigation;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabChooseAreaAndProviderFragment;

public final class LabChooseAreaBackCallback extends OnBackPressedCallback {
    public final LabChooseAreaAndProviderFragment fragment;

    public LabChooseAreaBackCallback(LabChooseAreaAndProviderFragment fragment) {
        // Passing true makes the callback enabled from the start, so it takes back presses as soon
        // as it is registered.
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        NavController nav = FragmentKt.findNavController(fragment);
        nav.popBackStack();
    }
}
