package app.di3;

import android.app.Activity;

/**
 * Carries both parent components down to each new activity component.
 */
public final class ActivityComponentBuilder implements yi.a_2 {
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  /**
   * The constructor never sets this, so it stays null until assigned.
   */
  public Activity activity;

  /**
   * The marker argument is ignored; ActivityRetainedComponent.b() passes null.
   */
  public ActivityComponentBuilder(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, ConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }
}
