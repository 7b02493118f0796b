/*
 * Callback that hands a ready setup-account fragment to its implementer.
 */
package app.setupaccount;

import com.lorvonex.se7etak.setup_account.SetupAccountFragment;

public interface FragmentCallback {
    void onFragmentReady(SetupAccountFragment fragment);
}
