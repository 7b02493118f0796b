/*
 * Click handler for two profile actions, chosen by the action code. Code 0 logs "call_support"
 * with Source "profileScreen" and opens the dialer with a fixed number. Any other code logs
 * "profile_health_trackers" and opens the health-tracker screen through an implicit intent limited
 * to the app's own package.
 */
package app.profile.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;

import com.lorvonex.se7etak.profile.presentation.ProfileFragment;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileHealthClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileHealthClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("call_support", BundleKt.bundleOf(new Pair<>("Source", "profileScreen")));
                // ACTION_DIAL only fills in the dialer; the user still places the call, so no call
                // permission is needed.
                fragment.startActivity(new Intent("android.intent.action.DIAL", Uri.parse("tel:12345")));
                return;
            }
            default: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("profile_health_trackers");
                // setPackage keeps the action from resolving to another app's component.
                fragment.startActivity(new Intent("com.lorvonex.se7etak.emr.ui.health.open")
                        .setPackage(fragment.requireActivity().getPackageName()));
                return;
            }
        }
    }
}
