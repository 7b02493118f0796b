/*
 * Base activity that wires Hilt injection by hand. The constructor registers a context listener
 * that injects the activity once through the generated component. onCreate fetches the
 * SavedStateHandleHolder and seeds it with view-model creation extras, and onDestroy clears it.
 * The activity component manager is built lazily with double-checked locking, so
 * generatedComponent, onCreate and the listener all share one instance.
 */
package app.emr.hilt;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

public abstract class MyEmrBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder componentManager;
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager;
    /**
     * Lock for creating activityComponentManager. Because that field is volatile, the unlocked
     * first check sees either null or a fully built manager.
     */
    public final Object componentLock = new Object();
    /**
     * MyEmrContextListener sets this before injecting, so injection runs at most once even if the
     * context becomes available again.
     */
    public boolean injected = false;

    public MyEmrBaseActivity() {
        this.addOnContextAvailableListener(new MyEmrContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // componentManager is assigned only when the application also implements GeneratedComponentManager. Otherwise
        // it stays null, which onDestroy checks for.
        if (getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            componentManager = activityComponentManager().getSavedStateHandleHolder();
            // Extras are supplied only while the holder reports itself invalid; a valid holder
            // keeps what it already has.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Skipped when onCreate never assigned a holder, for example when the application is not a
        // GeneratedComponentManager.
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from the superclass rather than replacing it, so Hilt's
        // activity factory can fall back to it.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
