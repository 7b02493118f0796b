/*
 * Injection entry point, taken from the activity component, that fills a HostActivity's injected
 * members.
 */
package home.ui;

import com.lorvonex.se7etak.home.presentaion.HostActivity;

public interface HostActivityInjector {
    void inject(HostActivity host);
}
