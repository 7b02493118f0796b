/*
 * Click listener for three login-screen buttons, chosen by kind. Kind 0 navigates up, kind 1 sends
 * a Retry action to the auth view model, and any other value starts Google sign-in. The sign-in
 * branch first signs out the fragment's Google client, then hands the completion of that sign-out
 * to a TaskCompleteHandler bound to the fragment.
 */
package auth.navigation;

import android.view.View;

import androidx.navigation.fragment.FragmentKt;

import com.lorvonex.core.base.BaseFragment;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.auth.presentation.viewmodel.AuthHostViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.Task;

import app.auth.AuthAction;
import app.callbacks2.TaskCompleteHandler;

import kotlin.jvm.internal.Intrinsics;

public final class LoginFragmentClickListener2 implements View.OnClickListener {
    public final int kind;
    public final LoginFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // navigateUp goes back through the NavController that hosts this fragment.
                FragmentKt.findNavController(loginFragment).navigateUp();
                return;
            }
            case 1: {
                BaseFragment baseFragment = this.fragment;
                Intrinsics.checkNotNullParameter(baseFragment, "this$0");
                ((AuthHostViewModel) baseFragment.getViewModel()).onAction(AuthAction.Retry.INSTANCE);
                return;
            }
            default: {
                LoginFragment loginFragment = this.fragment;
                Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                loginFragment.showLoading();
                // Sign out of any previous Google account before starting a new sign-in
                GoogleSignInClient googleSignInClient = loginFragment.googleSignInClient;
                // If the client or its sign-out task is null, nothing further happens after
                // showLoading.
                if (googleSignInClient != null) {
                    Task<Void> task = googleSignInClient.signOut();
                    if (task != null) {
                        // Completion listeners fire whether sign-out succeeded or failed, so the
                        // handler runs in both cases.
                        task.addOnCompleteListener(new TaskCompleteHandler(loginFragment));
                    }
                }
                return;
            }
        }
    }

    public LoginFragmentClickListener2(LoginFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
