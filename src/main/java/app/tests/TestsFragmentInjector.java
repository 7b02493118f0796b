/*
 * Injection contract that BaseHiltFragment casts its component to for TestsFragment.
 */
package app.tests;

import com.lorvonex.se7etak.service.ui.tests.TestsFragment;

public interface TestsFragmentInjector {
  // Injection methods
  void inject(TestsFragment fragment);
}
