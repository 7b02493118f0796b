/*
 * Click handler for two profile actions, chosen by the action code. Code 0 logs
 * "profile_edit_view", sets the view model's login-pending flag and opens SetupAccountActivity
 * with an explicit intent. Any other code logs "email_support" with Source "profileScreen" and
 * opens an email composer addressed to the call-centre address string resource.
 */
package app.profile.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.os.BundleKt;

import com.lorvonex.se7etak.R;
import com.lorvonex.se7etak.profile.presentation.ProfileFragment;
import com.lorvonex.se7etak.profile.presentation.ProfileViewModel;
import com.lorvonex.se7etak.setup_account.SetupAccountActivity;

import kotlin.Pair;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileSupportClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileSupportClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("profile_edit_view");
                ((ProfileViewModel) fragment.getViewModel()).setLoginPending(true);
                // Explicit intent built from the fragment's context, so the setup screen opens
                // directly without intent resolution.
                fragment.startActivity(new Intent(fragment.getContext(), SetupAccountActivity.class));
                return;
            }
            default: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("email_support", BundleKt.bundleOf(new Pair<>("Source", "profileScreen")));
                // SENDTO with a mailto: URI matches only apps that handle email.
                Intent intent = new Intent("android.intent.action.SENDTO");
                intent.setData(Uri.parse("mailto:" + fragment.getString(R.string.call_center_email)));
                fragment.startActivity(intent);
                return;
            }
        }
    }
}
