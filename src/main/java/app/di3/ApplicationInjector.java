/*
 * Declares the single injection entry point for the application object. BaseApplicationComponent
 * inherits it.
 */
package app.di3;

import com.lorvonex.se7etak.ApplicationClass;

public interface ApplicationInjector {
    void inject(ApplicationClass application);
}
