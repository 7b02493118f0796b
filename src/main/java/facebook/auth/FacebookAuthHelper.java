/*
 * Holds a fragment and, once that fragment is added to an activity whose reference is non-null,
 * ends the activity with a result code and intent. It also builds the Facebook redirect URI from
 * the SDK's application ID.
 */
package facebook.auth;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;

/** @noinspection ALL*/
@Deprecated
public class FacebookAuthHelper {

    public Fragment fragment;
    public String authToken;
    public String nonce;

    public FacebookAuthHelper(Fragment fragment) {
        this.fragment = fragment;
    }

    public static String getRedirectUri() {
        // The result has the form "fb", then the application ID, then "://authorize".
        return "fb" + FacebookSdk.getApplicationId() + "://authorize";
    }

    public final void finishWithResult(int resultCode, Intent intent) {
        // If the fragment is not added or has no activity, the result is dropped and nothing is
        // finished.
        if (fragment.isAdded()) {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                activity.setResult(resultCode, intent);
                activity.finish();
            }
        }
    }
}
