/*
 * Collects the two per-view-model values Hilt supplies. build() then combines them with the
 * singleton and activity-retained components into a new ViewModelComponentImpl, so each build()
 * call yields a separate component.
 */
package app.di3;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;

/**
 * Builds the view-model component for one view model: ActivityComponentImpl hands it to Hilt's
 * factory, which sets the view model's SavedStateHandle and lifecycle and asks the built
 * component for the view model.
 */
public final class ViewModelComponentBuilder implements dagger.hilt.android.internal.builders.ViewModelComponentBuilder {
  /**
   * Passed unchanged to every component this builder builds, so all view models share one set of
   * singletons.
   */
  public final AppComponent singletonComponent;

  public final ActivityRetainedComponent activityRetainedComponent;

  public SavedStateHandle savedStateHandle;

  public ViewModelLifecycle viewModelLifecycle;

  public ViewModelComponentBuilder(AppComponent singletonComponent,
      ActivityRetainedComponent activityRetainedComponent,
      kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
    this.activityRetainedComponent = activityRetainedComponent;
  }

  @Override
  public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
    // Dagger's checkNotNull throws NullPointerException at once on a null handle, so a null never
    // reaches build().
    this.savedStateHandle = dagger.internal.Preconditions.checkNotNull(handle);
    return this;
  }

  @Override
  public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
    this.viewModelLifecycle = dagger.internal.Preconditions.checkNotNull(viewModelLifecycle);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ViewModelComponent build() {
    // checkBuilderRequirement throws IllegalStateException if either setter was not called, so
    // both values must be set before build().
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
    dagger.internal.Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
    return new ViewModelComponentImpl(singletonComponent, activityRetainedComponent, savedStateHandle, viewModelLifecycle);
  }
}
