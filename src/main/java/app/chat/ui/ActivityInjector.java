/*
 * Contract through which a generated component injects a LimitlessChatActivity.
 */
package app.chat.ui;

import com.lorvonex.se7etak.call.ui.chat.LimitlessChatActivity;

public interface ActivityInjector {
    void injectActivity(LimitlessChatActivity p0);
}
