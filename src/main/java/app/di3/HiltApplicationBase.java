package app.di3;

import android.app.Application;

import androidx.annotation.CallSuper;

import com.lorvonex.se7etak.ApplicationClass;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

/**
 * Application base of the dependency graph: owns the singleton AppComponent, which the activity
 * and fragment components of this package are built from, and injects the application once, at
 * the start of onCreate.
 */
public abstract class HiltApplicationBase extends Application implements GeneratedComponentManagerHolder {
    public boolean injected = false;

    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new ApplicationContextModule(HiltApplicationBase.this));
        }
    });

    @Override
    public final ApplicationComponentManager componentManager() {
        return componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    @CallSuper
    public void onCreate() {
        // Injected before the subclass's onCreate body reads its injected fields.
        if (!injected) {
            injected = true;
            ((ApplicationInjector) generatedComponent()).inject((ApplicationClass) this);
        }
        super.onCreate();
    }
}
