/*
 * Click handler shared by two profile actions and chosen by the action code. Code 0 shows the
 * fragment's logout dialog. Any other code logs "profile_ehr" and opens the medical-record screen
 * through an implicit intent limited to the app's own package.
 */
package app.profile.ui;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.lorvonex.se7etak.profile.presentation.ProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileActionClickListener implements View.OnClickListener {
    public final int action;
    public final ProfileFragment fragment;

    public ProfileActionClickListener(ProfileFragment profileFragment, int action) {
        this.action = action;
        this.fragment = profileFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Dialog logoutDialog = fragment.logoutDialog;
                // The dialog must be set on the fragment before a click; otherwise an
                // UninitializedPropertyAccessException is thrown.
                if (logoutDialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logoutDialog");
                    throw null;
                }
                logoutDialog.show();
                return;
            }
            default: {
                ProfileFragment fragment = this.fragment;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.logEvent("profile_ehr");
                // setPackage restricts resolution to this app, so only its own component can
                // answer the action.
                fragment.startActivity(new Intent("com.lorvonex.se7etak.emr.ui.myemr.open")
                        .setPackage(fragment.requireActivity().getPackageName()));
                return;
            }
        }
    }
}
