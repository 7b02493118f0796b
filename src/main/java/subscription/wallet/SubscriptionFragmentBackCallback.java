/*
 * Back-press handler for the wallet subscription fragment that moves up one level in its
 * navigation graph rather than running the default back behaviour.
 */
package subscription.wallet;

import androidx.activity.OnBackPressedCallback;
import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.se7etak.subscriptionByWallet.presentation.SubscriptionByWalletFragment;

public final class SubscriptionFragmentBackCallback extends OnBackPressedCallback {
    public final SubscriptionByWalletFragment fragment;

    public SubscriptionFragmentBackCallback(SubscriptionByWalletFragment subscriptionByWalletFragment) {
        // Passing true registers the callback as enabled, so it intercepts back presses from the
        // start.
        super(true);
        this.fragment = subscriptionByWalletFragment;
    }

    @Override
    public void handleOnBackPressed() {
        FragmentKt.findNavController(this.fragment).navigateUp();
    }
}
