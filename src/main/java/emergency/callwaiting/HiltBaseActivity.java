/*
 * Base activity that wires Hilt injection into BaseActivity. The constructor registers a
 * CallWaitingContextListener, which injects through the lazily built ActivityComponentManager once
 * a context exists. onCreate then fetches the manager's SavedStateHandleHolder, and onDestroy
 * clears it. View models are created through Hilt's activity factory, wrapped around the base
 * factory.
 */
package emergency.callwaiting;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements GeneratedComponentManager {

    /**
     * volatile lets the unlocked first null check in activityComponentManager see a fully built
     * manager that another thread published.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * CallWaitingContextListener sets this before injecting, so injection runs at most once per
     * instance.
     */
    public boolean injected = false;

    public dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder;

    public HiltBaseActivity() {
        addOnContextAvailableListener(new CallWaitingContextListener(this));
    }

    /**
     * Double-checked locking: the second null check under componentLock stops two threads that
     * both saw null from building two managers.
     */
    public final dagger.hilt.android.internal.managers.ActivityComponentManager activityComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Skipped when the application is not a GeneratedComponentManager. savedStateHandleHolder
        // then stays null, which onDestroy checks.
        if (getApplication() instanceof GeneratedComponentManager) {
            dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = savedStateHandleHolder;
            // When the holder reports itself invalid, it is handed the activity's default
            // view-model creation extras.
            if (savedStateHandleHolder.isInvalid()) {
                this.savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            // Only a holder obtained in onCreate is cleared; otherwise the field is still null and
            // nothing happens.
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final Object generatedComponent() {
        return activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The base factory is passed in as the fallback that Hilt's factory wraps.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
