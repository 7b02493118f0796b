package app.di3;

import androidx.fragment.app.Fragment;

/**
 * Holds all three ancestor components. The fragment field stays null after construction, and the
 * marker argument is ignored. ActivityComponentImpl.z() creates a new one on every call.
 */
public final class FragmentComponentImpl implements yi.c_2 {
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public Fragment fragment;

  public FragmentComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ActivityComponentImpl activityComponent, ConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }
}
