/*
 * Collects the one Activity an activity-level component needs and passes it to a new
 * ActivityComponentImpl, along with the app-wide and retained components given to the constructor.
 * Call activity(...) before build(), because build() rejects a builder whose activity was never
 * set.
 */
package app.di3;

import android.app.Activity;

public final class ActivityComponentBuilder implements dagger.hilt.android.internal.builders.ActivityComponentBuilder {
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public Activity activity;

  /**
   * Only the two parent components are stored. The marker argument is never read.
   */
  public ActivityComponentBuilder(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ActivityComponentBuilder activity(Activity activity) {
    // checkNotNull throws on null, so a null activity fails here instead of later in build().
    this.activity = dagger.internal.Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityComponentImpl(singletonComponent, activityRetainedComponent, activity);
  }
}
