/*
 * Back-press handler for the renewal screen, enabled from construction. If the promo-code bottom
 * sheet exists and is showing, back only dismisses it. Otherwise, including when the sheet was
 * never created, back navigates up one destination.
 */
package subscriptionrenewal;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.NavController;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.subscriptionrenewalfragment.presentation.SubscriptionRenewalFragment;

public final class SubscriptionRenewalBackCallback extends OnBackPressedCallback {
    public final SubscriptionRenewalFragment fragment;

    public SubscriptionRenewalBackCallback(SubscriptionRenewalFragment fragment) {
        super(true);
        this.fragment = fragment;
    }

    @Override
    public void handleOnBackPressed() {
        // The null check comes first, so isVisible is never called on a missing sheet.
        if (fragment.promoCodeLabTestsBottomSheet == null || !fragment.promoCodeLabTestsBottomSheet.isVisible()) {
            NavController navController =
                    FragmentKt.findNavController(fragment);
            navController.navigateUp();
        } else
            fragment.promoCodeLabTestsBottomSheet.dismiss();

    }

}
