/*
 * Contract that the component implements to inject a ProfileFragment.
 */
package app.profile.ui;

import com.lorvonex.se7etak.profile.presentation.ProfileFragment;

public interface ProfileFragmentInjector {
    void injectProfileFragment(ProfileFragment profileFragment);
}
