/*
 * Declares the entry point that injects a NotificationCenterFragment; HiltBaseFragment casts its
 * generated component to this interface.
 */
package app.notificationcenter.hilt;

import com.lorvonex.se7etak.notificationcenter.presentation.NotificationCenterFragment;

public interface NotificationCenterInjector {
    void injectFragment(NotificationCenterFragment notificationCenterFragment);
}
