/*
 * Contract through which a generated component injects a LimitlessChatFragment.
 */
package app.chat.ui;

import com.lorvonex.se7etak.call.ui.chat.LimitlessChatFragment;

public interface FragmentInjector {
    void injectFragment(LimitlessChatFragment fragment);
}
