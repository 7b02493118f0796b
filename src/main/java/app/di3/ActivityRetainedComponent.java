package app.di3;

public final class ActivityRetainedComponent extends BaseFragmentComponent {
    public final AppComponent singletonComponent;

    public dj.b_2<vi.a_2> lifecycleProvider;

    public final ActivityRetainedComponent componentSelf = this;

    public ActivityRetainedComponent(AppComponent singletonComponent,
            dagger.hilt.android.internal.managers.g_2 savedStateHandleHolder, ConstructorMarker marker) {

        this.singletonComponent = singletonComponent;
        // The id and components are passed in, but this SwitchingProvider ignores them and builds
        // a new zi.d_2 on each get().
        dj.b_2 provider = new SwitchingProvider<>(singletonComponent, this, 0);
        Object uninitialized = dj.a_2.c;
        // Wrap the provider unless it is already wrapped.
        this.lifecycleProvider = !(provider instanceof dj.a_2) ? new dj.a_2<>(provider) : provider;
    }

    @Override
    public vi.a_2 a() {
        return lifecycleProvider.get();
    }

    @Override
    public yi.a_2 b() {
        // Each call returns a new builder tied to this retained component; the null fills the
        // marker slot.
        return new ActivityComponentBuilder(singletonComponent, componentSelf, null);
    }

    public static final class SwitchingProvider<T> implements dj.b_2<T> {
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // The cast is unchecked, so a zi.d_2 comes back whatever T is. A caller expecting an
            // incompatible T gets a ClassCastException at its own use site.
            return (T) new zi.d_2();
        }

        public SwitchingProvider(AppComponent singletonComponent,
                ActivityRetainedComponent activityRetainedComponent, int id) {
        }
    }

}
