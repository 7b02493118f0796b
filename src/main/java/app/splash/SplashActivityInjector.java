/*
 * Contract for a component that can inject a SplashActivity instance.
 */
package app.splash;

import com.lorvonex.se7etak.splash.SplashActivity;

public interface SplashActivityInjector {
    void injectSplashActivity(SplashActivity activity);
}
