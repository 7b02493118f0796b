/*
 * Injection entry point that TestActivityContextListener casts the generated component to; it
 * receives the activity as a TestActivity.
 */
package app.tests.ui;

import com.lorvonex.se7etak.service.ui.TestActivity;

public interface TestActivityCallback {
    void onActivityAvailable(TestActivity activity);
}
