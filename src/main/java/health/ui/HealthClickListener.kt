/*
 * Handles a click in one of two ways, chosen by the mode given at construction: mode 0 closes the
 * hosting activity, and any other mode starts a Google One Tap sign-in. On the sign-in path, the
 * client and the request are stored on the fragment before the sign-in begins. The returned task
 * is then handed to a success listener that wraps SignInWithGoogleCallback and to a
 * HealthTaskListener, both built around the same fragment.
 */
package health.ui

import android.view.View
import app.ui.IndexedSuccessListener
import com.lorvonex.se7etak.emr.health.presentation.HealthActivity
import com.lorvonex.se7etak.emr.health.presentation.HealthFragment
import com.lorvonex.se7etak.emr.health.presentation.SignInWithGoogleCallback
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity

class HealthClickListener(
    private val fragment: HealthFragment,
    private val mode: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                fragment.activity?.finish()
            }
            else -> {
                // The cast assumes the fragment is attached to a HealthActivity; a detached
                // fragment has a null activity, and then the cast throws.
                fragment.oneTapClient = Identity.getSignInClient(fragment.activity as HealthActivity)
                // Both saved passwords and Google ID tokens are offered. Turning off the
                // authorized-accounts filter lets any Google account on the device be listed, and
                // auto-select lets a single matching credential be used without a tap.
                fragment.signInRequest = BeginSignInRequest.builder()
                    .setPasswordRequestOptions(
                        BeginSignInRequest.PasswordRequestOptions.builder()
                            .setSupported(true)
                            .build()
                    )
                    .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                            .setSupported(true)
                            .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                            .setFilterByAuthorizedAccounts(false)
                            .build()
                    )
                    .setAutoSelectEnabled(true)
                    .build()
                fragment.oneTapClient.beginSignIn(fragment.signInRequest)
                    .i(IndexedSuccessListener(SignInWithGoogleCallback(fragment), 2))
                    .f(HealthTaskListener(fragment, 1))
            }
        }
    }
}
