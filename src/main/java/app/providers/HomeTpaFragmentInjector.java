/*
 * Declares the injection method that HiltBaseFragment calls through the generated component for a
 * HomeTpaFragment.
 */
package app.providers;

import com.lorvonex.se7etak.home.presentaion.home_tpa.HomeTpaFragment;

public interface HomeTpaFragmentInjector {
    void inject(HomeTpaFragment homeTpaFragment);
}
