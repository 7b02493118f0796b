/*
 * Base activity that owns a lazily built Hilt ActivityComponentManager and routes injection and
 * view-model creation through it. The constructor registers an ActivityContextListener, which
 * reads and sets the public injected flag and takes the component from activityComponentManager().
 * When the application is itself a component manager, onCreate fills the component's saved-state
 * holder with the default creation extras, and onDestroy clears that holder. View models come from
 * Hilt's activity factory, which wraps the default one.
 */
package app.prescription;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.lorvonex.core.base.BaseActivity;
import com.lorvonex.core.base.BaseViewModel;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class InjectedBaseActivity<V extends ViewBinding, VM extends BaseViewModel> extends BaseActivity<V, VM> implements dagger.hilt.internal.GeneratedComponentManager {

    /**
     * Volatile so that the double-checked locking in activityComponentManager() publishes a fully
     * built manager to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public dagger.hilt.android.internal.managers.SavedStateHandleHolder extrasHolder;
    /**
     * Starts false; ActivityContextListener sets it before injecting, so the listener injects at
     * most once per instance.
     */
    public boolean injected = false;

    public InjectedBaseActivity() {
        this.addOnContextAvailableListener(new ActivityContextListener(this));
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Hands the default view-model creation extras to the component's holder when needed.
        if(this.getApplication() instanceof dagger.hilt.internal.GeneratedComponentManager) {
            // Reached only when the application implements GeneratedComponentManager; otherwise extrasHolder stays
            // null and onDestroy skips it.
            this.extrasHolder = this.activityComponentManager().getSavedStateHandleHolder();
            if (this.extrasHolder.isInvalid()) {
                this.extrasHolder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dagger.hilt.android.internal.managers.SavedStateHandleHolder holder = this.extrasHolder;
        if(holder != null) {
            holder.clear();
        }

    }

    public final ActivityComponentManager activityComponentManager() {
        // Double-checked: the unlocked check skips the lock once the manager exists, and the
        // locked check stops two threads from each creating one.
        if(this.componentManager == null) {
            synchronized(this.componentLock) {
                if(this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }

    @Override
    public final Object generatedComponent() {
        return this.activityComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
