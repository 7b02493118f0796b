/*
 * Click listener shared by two views and chosen by type. Type 0 requests a multi-selection
 * attachment from the fragment. Any other value navigates to the maps screen with a deep-link
 * request on the fragment's NavController.
 */
package medicinerequest;

import android.net.Uri;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavDeepLinkRequest;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.SelectionType;
import com.lorvonex.se7etak.medicinerequest.presentation.MedicineRequestFragment;

public final class MedicineRequestMapClickListener implements View.OnClickListener {
    public final int type;
    public final MedicineRequestFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                {
                    fragment.getAttachment(SelectionType.MULTI_SELECTION, null);
                    return;
                }
            default:
                {
                    // findNavController throws IllegalStateException if the fragment is not hosted
                    // by a NavHostFragment, so this branch requires the fragment to be in a
                    // navigation graph.
                    NavController navController = FragmentKt.findNavController(fragment);
                    Uri uri = Uri.parse("android-app://com.lorvonex.se7etak.ui.maps");
                    // Navigation matches the URI against deep links declared in the graph; if none
                    // matches, navigate throws IllegalArgumentException.
                    NavDeepLinkRequest request = NavDeepLinkRequest.Builder.fromUri(uri).build();
                    navController.navigate(request);
                    return;
                }
        }
    }

    public MedicineRequestMapClickListener(MedicineRequestFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }
}
