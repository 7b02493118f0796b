/*
 * Builds the retained-scope component. savedStateHandleHolder(...) must be called with a non-null
 * holder before build(), which then creates an ActivityRetainedComponent tied to the singleton
 * component given to the constructor.
 */
package app.di3;

public final class ActivityRetainedComponentBuilder implements dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder {
  public final AppComponent singletonComponent;

  public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

  public ActivityRetainedComponentBuilder(AppComponent singletonComponent, kotlin.jvm.internal.DefaultConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
  }

  @Override
  public ActivityRetainedComponentBuilder savedStateHandleHolder(
      dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder) {
    // checkNotNull rejects a null holder here, so build() only needs to check that the setter was
    // called.
    this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
    return this;
  }

  @Override
  public dagger.hilt.android.components.ActivityRetainedComponent build() {
    dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder,
        dagger.hilt.android.internal.managers.SavedStateHandleHolder.class);
    // Each build() creates a new component, so two calls on one builder give two components, each
    // with its own lifecycle provider.
    return new ActivityRetainedComponent(singletonComponent, savedStateHandleHolder, null);
  }
}
