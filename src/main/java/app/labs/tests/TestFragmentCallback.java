/*
 * Callback for receiving a TestFragment instance.
 */
package app.labs.tests;

import com.lorvonex.se7etak.emr.medical_tests.presentation.test_lab.view.TestFragment;

public interface TestFragmentCallback {
    void onTestFragment(TestFragment testFragment);
}
