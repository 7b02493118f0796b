/*
 * Routes clicks on the lab test request details screen by an action code fixed at construction.
 * The maps branch builds a deep-link request from a fixed URI instead of using a generated action.
 * The target screen therefore only needs a matching deep link in the navigation graph.
 */
package app.labrequest.navigation;

import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.lab_test_request.presentation.view.LabTestRequestDetailsFragment;

/**
 * Action 0 selects the fragment's lab tab, and any other value opens the maps
 * screen.
 */
public final class LabTestRequestDetailsMapClickListener implements android.view.View.OnClickListener {
    public final int action;

    @NonNull
    public final LabTestRequestDetailsFragment fragment;

    public LabTestRequestDetailsMapClickListener(LabTestRequestDetailsFragment labTestRequestDetailsFragment, int action) {
        this.action = action;
        this.fragment = labTestRequestDetailsFragment;
    }

    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.fragment.selectLabTab();
                return;
            default:
                {
                    // Opens the maps screen through its deep link
                    NavController controller = FragmentKt.findNavController(this.fragment);
                    // If no destination in the graph matches this URI, NavController.navigate
                    // throws IllegalArgumentException.
                    Uri uri = Uri.parse("android-app://com.lorvonex.se7etak.ui.maps");
                    // The request carries only the URI, with no action or MIME type to match on.
                    NavDeepLinkRequest request = NavDeepLinkRequest.Builder.fromUri(uri).build();
                    controller.navigate(request);
                    return;
                }
        }
    }
}
