package app.di3;

/**
 * The constructor leaves savedStateHandleHolder unset and ignores the marker argument.
 */
public final class ActivityRetainedComponentBuilder implements yi.b_2 {
  public final AppComponent singletonComponent;

  public dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder;

  public ActivityRetainedComponentBuilder(AppComponent singletonComponent, ConstructorMarker marker) {
    this.singletonComponent = singletonComponent;
  }
}
