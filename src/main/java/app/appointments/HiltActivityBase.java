/*
 * Base activity that hosts a Hilt component. The constructor registers an ActivityContextListener,
 * so injection happens once the context is available. getComponentManager lazily creates the one
 * ActivityComponentManager that both that injection and generatedComponent go through. onCreate
 * and onDestroy attach and clear the saved-state holder, and view models come from Hilt's activity
 * factory layered over the base factory.
 */
package app.appointments;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class HiltActivityBase<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM>
        implements GeneratedComponentManager {
    /**
     * Written once under componentLock; volatile so the unlocked first read in getComponentManager
     * sees a fully built manager.
     */
    public volatile ActivityComponentManager activityComponentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public SavedStateHandleHolder componentManager;

    public HiltActivityBase() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @CallSuper
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved-state holder is taken only when the application itself hosts a Hilt component;
        // otherwise componentManager stays null and onDestroy skips clearing it.
        if (getApplication() instanceof GeneratedComponentManager) {
            componentManager = getComponentManager().getSavedStateHandleHolder();
            // An invalid holder is given the activity's default creation extras before any view
            // model needs them.
            if (componentManager.isInvalid()) {
                componentManager.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (componentManager != null) {
            componentManager.clear();
        }
    }

    // Method to provide access to the ActivityComponentManager.
    public final ActivityComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock after the first call, and the
        // inner one stops two racing threads from each creating a manager.
        if (activityComponentManager == null) {
            synchronized (componentLock) {
                if (activityComponentManager == null) {
                    activityComponentManager =  new ActivityComponentManager(this);
                }
            }
        }
        return activityComponentManager;
    }

    // Method to provide the generated component.
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // Method to provide the default view model provider factory.
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
