/*
 * Entry point through which the fragment component injects a HealthFragment.
 */
package health.ui;

import com.lorvonex.se7etak.emr.health.presentation.HealthFragment;

public interface HealthFragmentInjector {
  void inject(HealthFragment fragment);
}
