package testresult;

import com.lorvonex.core.ui.TestResultActivity;

/**
 * The activity component implements this to inject a TestResultActivity.
 */
public interface TestResultActivityInjector {
    void injectTestResultActivity(TestResultActivity activity);
}
