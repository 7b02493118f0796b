/*
 * Entry point through which the activity component injects a HealthActivity.
 */
package health.ui;

import com.lorvonex.se7etak.emr.health.presentation.HealthActivity;

public interface HealthActivityInjector {
  void inject(HealthActivity activity);
}
