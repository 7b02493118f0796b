package app.di3;

public final class ActivityRetainedComponent extends BaseFragmentComponent {
    public final AppComponent singletonComponent;

    public javax.inject.Provider<dagger.hilt.android.ActivityRetainedLifecycle> lifecycleProvider;

    public final ActivityRetainedComponent componentSelf = this;

    public ActivityRetainedComponent(AppComponent singletonComponent,
            dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder, kotlin.jvm.internal.DefaultConstructorMarker marker) {

        this.singletonComponent = singletonComponent;
        // The id and components are passed in, but this SwitchingProvider ignores them and builds
        // a new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl on each get().
        javax.inject.Provider provider = new SwitchingProvider<>(singletonComponent, this, 0);
        // Wrap the provider unless it is already wrapped.
        this.lifecycleProvider = dagger.internal.DoubleCheck.provider(provider);
    }

    @Override
    public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return lifecycleProvider.get();
    }

    @Override
    public dagger.hilt.android.internal.builders.ActivityComponentBuilder activityComponentBuilder() {
        // Each call returns a new builder tied to this retained component; the null fills the
        // marker slot.
        return new ActivityComponentBuilder(singletonComponent, componentSelf, null);
    }

    public static final class SwitchingProvider<T> implements javax.inject.Provider<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The cast is unchecked, so a dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl comes back whatever T is. A caller expecting an
            // incompatible T gets a ClassCastException at its own use site.
            return (T) new dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl();
        }

        public SwitchingProvider(AppComponent singletonComponent,
                ActivityRetainedComponent activityRetainedComponent, int id) {
        }
    }

}
