/*
 * Injects SubscribeToProgramFragment; HiltBaseFragment.inject casts its component to this
 * interface.
 */
package app.navigation2;

import com.lorvonex.se7etak.psp.presentation.view.SubscribeToProgramFragment;

public interface SubscribeToProgramInjector {

    void injectSubscribeToProgramFragment(SubscribeToProgramFragment fragment);
}
