/*
 * One OnCompleteListener whose behaviour is picked by the constructor used. Each constructor
 * stores a kind code from 0 to 4 and its argument as payload, and onComplete switches on kind to
 * cast payload back. Kind 0 copies a remote config value into SecurePreferences. Kind 1 starts a
 * fragment's sign-in intent. Kind 2 stores a task result as a token on a splash screen and then
 * loads versions. Kind 3 passes an intent to GoogleSignIn, and kind 4 cancels a scheduled future.
 */
package app.callbacks2;

import android.content.Intent;
import android.util.Log;

import com.lorvonex.core.network.remoteconfig.RemoteConfigManager;
import com.lorvonex.se7etak.auth.presentation.view.LoginFragment;
import com.lorvonex.se7etak.splash.SplashActivity;
import com.lorvonex.se7etak.splash.SplashViewModel;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.ScheduledFuture;

import app.prefs2.SecurePreferences;
import app.session.UserSession;
import com.google.android.gms.auth.api.signin.GoogleSignIn;

public final class TaskCompleteHandler<T> implements OnCompleteListener<T> {

    /**
     * Chooses the switch branch in onComplete. It is paired with payload's type by the
     * constructors, so the cast in that branch matches.
     */
    public final int kind;
    public final Object payload;

    public TaskCompleteHandler(RemoteConfigManager manager) {
        kind = 0;
        payload = manager;
    }

    public TaskCompleteHandler(LoginFragment fragment) {
        kind = 1;
        payload = fragment;
    }

    public TaskCompleteHandler(SplashActivity activity) {
        kind = 2;
        payload = activity;
    }

    public TaskCompleteHandler(Intent intent) {
        kind = 3;
        payload = intent;
    }

    public TaskCompleteHandler(ScheduledFuture future) {
        kind = 4;
        payload = future;
    }

    @Override
    public final void onComplete(Task<T> task) {
        switch (kind) {
            case 0: {
                RemoteConfigManager manager = (RemoteConfigManager) payload;
                // The remote config value is copied into SecurePreferences only when task.isSuccessful()
                // holds. Otherwise nothing is stored or logged.
                if (task.isSuccessful()) {
                    SecurePreferences preferences = new SecurePreferences();
                    String zaltevexKey = manager.remoteConfig.getString("zaltevexKey");
                    preferences.putString("zaltevexKey", zaltevexKey);
                    Log.d("ttt", "fetchAndActivateRemoteConfigs: " + manager.remoteConfig.getAll());
                }
                break;
            }
            case 1: {
                LoginFragment fragment = (LoginFragment) payload;
                if (task.isSuccessful()) {
                    GoogleSignInClient client = fragment.googleSignInClient;
                    // The sign-in screen is launched only after the task succeeds. The request
                    // code comes from the fragment so the activity result can be matched back to
                    // this request.
                    fragment.startActivityForResult(client != null ? client.getSignInIntent() : null,
                            fragment.getSignInRequestCode());
                }
                break;
            }
            case 2: {
                SplashActivity activity = (SplashActivity) payload;
                // All work, including loadVersions, is skipped once the activity is finishing
                // or destroyed, so a late callback does not touch a dead screen.
                if (!activity.isFinishing() && !activity.isDestroyed()) {
                    // Startup continues whether or not task.isSuccessful() holds. The token is stored only
                    // when it does.
                    if (task.isSuccessful()) {
                        // The result is cast to String, so a kind 2 handler must be attached to a
                        // task whose result is a String.
                        String token = (String) task.getResult();
                        UserSession session = ((SplashViewModel) activity.getViewModel()).getPrefRepo().getUserPref();
                        session.preferences.putString("notification_token", token);
                    }
                    ((SplashViewModel) activity.getViewModel()).loadVersions();
                }
                break;
            }
            case 3:
                GoogleSignIn.getSignedInAccountFromIntent((Intent) payload);
                break;
            // Kind 4 lands here. cancel(false) stops a future that has not started yet but does
            // not interrupt one that is already running.
            default:
                ((ScheduledFuture) payload).cancel(false);
                break;
        }
    }
}
