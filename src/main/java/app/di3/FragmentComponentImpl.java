/*
 * Works as the fragment builder. fragment(...) records the fragment, and build() passes it with
 * the three parent components to a new FragmentComponentImpl2, the component fragments actually
 * use. fragment(...) must be called before build().
 */
package app.di3;

import androidx.fragment.app.Fragment;

/**
 * Holds all three ancestor components. The fragment field stays null after construction, and the
 * marker argument is ignored. ActivityComponentImpl.fragmentComponentBuilder() creates a new one on every call.
 */
public final class FragmentComponentImpl implements dagger.hilt.android.internal.builders.FragmentComponentBuilder {
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public final ActivityComponentImpl activityComponent;

  public Fragment fragment;

  public FragmentComponentImpl(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      ActivityComponentImpl activityComponent, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
    this.activityComponent = activityComponent;
  }

  @Override
  public FragmentComponentImpl fragment(Fragment fragment) {
    // checkNotNull rejects null right away, and returning this lets the call chain into build().
    this.fragment = dagger.internal.Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public dagger.hilt.android.components.FragmentComponent build() {
    // Throws if fragment(...) was never called. Calling build() twice gives two separate
    // FragmentComponentImpl2 objects that share the same fragment.
    dagger.internal.Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentComponentImpl2(singletonComponent, activityRetainedComponent, activityComponent, fragment);
  }
}
