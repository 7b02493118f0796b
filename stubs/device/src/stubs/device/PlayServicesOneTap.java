/*
 * Device stand-in: Play services' One Tap sign-in (the SignInClient that Identity.getSignInClient
 * makes, the library's internal zbbg), as a Robolectric shadow registered in
 * robolectric.properties. On a phone beginSignIn asks the Play services app, which Robolectric's
 * phone lacks (the task never answers), for the sheet that lists the phone's Google accounts. Here
 * beginSignIn answers with a pending intent for that sheet (a Play services screen, so it opens
 * nothing in this app); the user's choice on it, an account or cancel, is a test's own call
 * (com.google.android.gms.auth.api.identity.OneTapChoice), answered to the screen as the sheet's
 * result. The rest of the client stays the library's (it reads the chosen credential from that
 * result).
 */
package stubs.device;

import android.app.PendingIntent;
import android.content.Intent;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.android.gms.auth.api.identity.BeginSignInResult;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

@Implements(className = "com.google.android.gms.internal.auth-api.zbbg")
public class PlayServicesOneTap {
    /** The action of the account sheet's intent. */
    public static final String SHEET = "com.google.android.gms.auth.api.identity.BEGIN_SIGN_IN";

    @RealObject
    private GoogleApi<?> client;

    @Implementation
    protected Task<BeginSignInResult> beginSignIn(BeginSignInRequest request) {
        Intent sheet = new Intent(SHEET).setPackage("com.google.android.gms").putExtra("request", request);
        return Tasks.forResult(new BeginSignInResult(
                PendingIntent.getActivity(client.getApplicationContext(), 0, sheet, PendingIntent.FLAG_IMMUTABLE)));
    }
}
